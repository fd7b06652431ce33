/*
 * Parses a sequence rule at the offset set by parseAt. It reads a glyph count, a lookup count, the
 * input glyphs after the first, and then the lookup records. Finally it checks each record's
 * sequence index against the glyph count.
 */
package com.aspose.drawing.internal.opentype;

import com.aspose.drawing.internal.arrays2.ArrayUtil;
import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.system.collections.Generic.List;

public class SequenceRuleTable extends RuleTable2
{
	private final List<RuleLookupRecord> rules = new List<RuleLookupRecord>();

	private final List<Integer> inputSequence = new List<Integer>(); // without first element!

	/**
	 * Stored as read, including the first glyph, so it is one more than getInputSequenceLength()
	 * when nonzero.
	 */
	private int glyphCount;

	public final int getGlyphCount()
	{
		return glyphCount;
	}

	public final int getRuleCount()
	{
		return rules.size();
	}

	public final RuleLookupRecord getRule(int index)
	{
		return rules.get_Item(index);
	}

	public final int getInputSequenceLength()
	{
		return inputSequence.size();
	}

	public final int getInputSequenceValue(int i)
	{
		return inputSequence.get_Item(i);
	}

	public final int[] getInputSequence()
	{
		return ArrayUtil.unboxInts(inputSequence.toArray(new Integer[0]));
	}

	@Override
	public void parse(FontReader reader)
	{
		reader.seek(offset & 0xFFFFFFFFL);

		glyphCount = reader.readUInt16() & 0xFFFF;
		int substCount = reader.readUInt16() & 0xFFFF;

		// Reads glyphCount minus one values; a count of 1 or 0 reads none.
		for (int i = 0; i < glyphCount - 1; i++)
		{
			inputSequence.addItem(reader.readUInt16());
		}

		for (int i = 0; i < substCount; i++)
		{
			rules.addItem(new RuleLookupRecord(reader.readUInt16(), reader.readUInt16()));
		}

		// Unlike in ContextRule, glyphCount here is the raw stored count, which already includes
		// the first glyph.
		RuleTable2.checkSequenceIndices(this.rules, glyphCount);
	}
}
