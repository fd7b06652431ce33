/*
 * Represents a ligature substitution subtable: a coverage table plus one rule-set table for each
 * offset read. parse starts two bytes past the subtable start, reads the coverage offset and then
 * the list of set offsets, and loads the coverage table. It then loads each set table relative to
 * the subtable start, so ligatureSets keeps the same order as the offset list.
 */
package com.aspose.drawing.internal.opentype;

import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.system.collections.Generic.List;

public class LigatureSubstitution extends LookupSubtable
{
	public final CoverageTable getCoverage()
	{
		return this.coverage;
	}


	public final int getLigatureSetCount()
	{
		return this.ligatureSets.size();
	}


	public final RuleSetTable getLigatureSet(int index)
	{
		return this.ligatureSets.get_Item(index);
	}

	public final RuleSetTable[] getLigatureSets()
	{
		return this.ligatureSets.toArray(new RuleSetTable[0]);
	}

	private CoverageTable coverage;
	/**
	 * Starts empty at construction and is filled only by parse, so the set getters return nothing
	 * before parsing.
	 */
	private final List<RuleSetTable> ligatureSets = new List<RuleSetTable>();

	LigatureSubstitution(long offset, int subFormat)
	{
		super(offset, subFormat);
	}


	@Override
	public String getFormatName()
	{
		return "Ligature substitution subtable";
	}


	@Override
	public void parse(FontReader reader)
	{
		if (reader.getPosition() != ((offset & 0xffffffffL) + 2L & 0xffffffffL))
		{
			reader.seek((offset & 0xffffffffL) + 2L & 0xffffffffL);
		}
		int coverageOffset = reader.readInt() & 65535;
		// The offset list must be read here, while the reader is still in the subtable header,
		// before loadTable moves it.
		List<Integer> ligInits = readIntegerList(reader);
		this.coverage = loadTable(new CoverageTable(offset & 0xffffffffL, coverageOffset), reader);
		for (int i = 0; i < ligInits.size(); i++)
		{
			// Each offset is masked to an unsigned 16-bit value, so entry i of ligatureSets comes
			// from entry i of ligInits.
			ligatureSets.addItem(loadTable(
				new RuleSetTable(offset & 0xffffffffL, ligInits.get_Item(i).intValue() & 65535), reader));
		}
	}
}
