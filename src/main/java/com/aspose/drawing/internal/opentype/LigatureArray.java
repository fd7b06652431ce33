/*
 * Reads a ligature array: a count, then a list of 16-bit offsets, then a coverage table at this
 * table's own start. It also reads one ComponentRecord per offset, each relative to this table's
 * start. The coverage table is given the count read first, while the number of records follows the
 * offset list's own length.
 */
package com.aspose.drawing.internal.opentype;

import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.system.collections.Generic.List;

public class LigatureArray extends OpenTypeTable
{
	private final List<ComponentRecord> ligatures = new List<ComponentRecord>();
	private CoverageTable coverage;

	LigatureArray(long baseOffset, long tableOffset)
	{
		super(baseOffset, tableOffset);
	}

	public final CoverageTable getCoverage()
	{
		return coverage;
	}

	public final ComponentRecord[] getLigatures()
	{
		return ligatures.toArray(new ComponentRecord[0]);
	}

	@Override
	public void parse(FontReader reader)
	{
		reader.seek(offset & 0xFFFFFFFFL);

		int count = reader.readUInt16() & 0xFFFF;
		List<Integer> list = super.readIntegerList(reader);
		coverage = loadTable(new CoverageTable(offset & 0xFFFFFFFFL, count), reader);

		// A zero entry makes the ComponentRecord constructor throw, since it rejects a zero table
		// offset.
		for (int i = 0; i < list.size(); i++)
		{
			ligatures.addItem(loadTable(
					new ComponentRecord((offset & 0xFFFFFFFFL), (int) list.get_Item(i) & 0xFFFF), reader));
		}
	}
}
