/*
 * Represents a single-substitution subtable that stores substitute glyph ids next to a coverage
 * table. parse starts two bytes past the subtable start, reads the coverage offset and then the
 * substitute list, and loads the coverage table relative to the subtable start.
 */
package com.aspose.drawing.internal.opentype;

import com.aspose.drawing.internal.arrays2.ArrayUtil;
import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.system.collections.Generic.List;

public class SingleSubstFormat2 extends LookupSubtable
{
	public final CoverageTable getCoverage()
	{
		return this.coverage;
	}


	public final int getSubstituteCount()
	{
		return this.substituteGlyphs.size();
	}


	public final int[] getSubstituteGlyphs()
	{
		// Unboxes the stored Integer list into a new primitive int array.
		return ArrayUtil.unboxInts(this.substituteGlyphs.toArray(new Integer[0]));
	}

	private CoverageTable coverage;
	private List<Integer> substituteGlyphs = new List<Integer>();

	SingleSubstFormat2(long offset, int subFormat)
	{
		super(offset, subFormat);
	}


	@Override
	public String getFormatName()
	{
		return "Single substitution Format2";
	}


	@Override
	public void parse(FontReader reader)
	{
		if (reader.getPosition() != ((offset & 0xffffffffL) + 2L & 0xffffffffL))
		{
			reader.seek((offset & 0xffffffffL) + 2L & 0xffffffffL);
		}
		int coverageOffset = reader.readInt() & 65535;
		// Replaces the empty list set at construction with the one read from the stream.
		this.substituteGlyphs = readIntegerList(reader);
		this.coverage = loadTable(new CoverageTable(offset & 0xffffffffL, coverageOffset), reader);
	}
}
