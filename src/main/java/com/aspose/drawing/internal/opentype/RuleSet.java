/*
 * Reads a list of 16-bit offsets at the table start and parses one ContextRule at each offset,
 * relative to this table's start. The rules are kept in file order.
 */
package com.aspose.drawing.internal.opentype;

import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.system.collections.Generic.List;

public class RuleSet extends OpenTypeTable
{
	private final List<ContextRule> ruleSets = new List<ContextRule>();

	RuleSet(long offset)
	{
		super(offset);
	}

	public final int getRuleSetCount()
	{
		return ruleSets.size();
	}

	public final ContextRule getRuleSet(int index)
	{
		return ruleSets.get_Item(index);
	}

	public final ContextRule[] getRuleSets()
	{
		return ruleSets.toArray(new ContextRule[0]);
	}

	@Override
	public void parse(FontReader reader)
	{
		reader.seek(offset & 0xFFFFFFFFL);

		List<Integer> list = readIntegerList(reader);

		for (int i = 0; i < list.size(); i++)
		{
			// The inner mask makes the stored offset unsigned, and the outer mask keeps the sum
			// within 32 bits.
			ContextRule p = new ContextRule((offset & 0xFFFFFFFFL) + ((int) list.get_Item(i) & 0xFFFF) & 0xFFFFFFFFL);
			ruleSets.addItem(OpenTypeTable.loadTable(p, reader));
		}

	}
}
