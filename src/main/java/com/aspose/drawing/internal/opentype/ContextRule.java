/*
 * Parses a context rule by reading, in order from the table offset, a coverage list, an input
 * count with its glyphs, a backtrack list, and lookup records. Afterwards it checks each lookup
 * record's sequence index against the input glyph count. That count includes a first glyph that is
 * not stored in the sequence.
 */
package com.aspose.drawing.internal.opentype;

import com.aspose.drawing.internal.arrays2.ArrayUtil;
import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.system.collections.Generic.List;

public class ContextRule extends OpenTypeTable
{
	private final List<Integer> sequence = new List<Integer>();
	private final List<RuleLookupRecord> lookupRecords = new List<RuleLookupRecord>();

	/**
	 * Null until parse runs, as is backtrackCoverage, so their count and array getters throw
	 * before then.
	 */
	private List<Integer> coverage;
	private List<Integer> backtrackCoverage;

	ContextRule(long offset)
	{
		super(offset);
	}

	public final int getCoverageCount()
	{
		return coverage.size();
	}

	public final int[] getCoverage()
	{
		return ArrayUtil.unboxInts(coverage.toArray(new Integer[0]));
	}

	/**
	 * The stored sequence omits the first glyph, so one is added: a stored count of 3 keeps 2
	 * glyphs and reports 3.
	 */
	public final int getGlyphCount()
	{
		return sequence.size() + 1;
	}

	public final int[] getSequence()
	{
		return ArrayUtil.unboxInts(sequence.toArray(new Integer[0]));
	}

	public final int getBacktrackCount()
	{
		return backtrackCoverage.size();
	}

	public final int[] getBacktrackCoverage()
	{
		return ArrayUtil.unboxInts(backtrackCoverage.toArray(new Integer[0]));
	}

	public final int getLookupRecordCount()
	{
		return lookupRecords.size();
	}

	public final RuleLookupRecord getLookupRecord(int index)
	{
		return lookupRecords.get_Item(index);
	}

	public final RuleLookupRecord[] getLookupRecords()
	{
		return lookupRecords.toArray(new RuleLookupRecord[0]);
	}

	@Override
	public void parse(FontReader reader)
	{
		reader.seek(this.offset & 0xFFFFFFFFL);

		coverage = this.readIntegerList(reader);

		int count = reader.readUInt16();

		// Reads count minus one glyphs; a count of 0 gives a bound of -1 and reads nothing.
		for (int i = 0; i < (count & 0xFFFF) - 1; i++)
		{
			sequence.addItem(reader.readUInt16());
		}

		backtrackCoverage = this.readIntegerList(reader);

		int lookupCount = reader.readUInt16() & 0xFFFF;

		for (int i = 0; i < lookupCount; i++)
		{
			// Java evaluates the two reads left to right, so the first word read becomes the
			// constructor's first argument.
			lookupRecords.addItem(new RuleLookupRecord(reader.readUInt16(), reader.readUInt16()));
		}

		// Any record whose sequence index reaches getGlyphCount() makes parse throw.
		RuleTable2.checkSequenceIndices(this.lookupRecords, this.getGlyphCount());
	}
}
