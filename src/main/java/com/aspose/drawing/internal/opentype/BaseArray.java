/*
 * Reads a base array: a count that must equal the expected base count, then one 16-bit anchor
 * offset per mark class for each base glyph. It builds one BaseRecord per base from those offsets.
 * All offsets are read in a first pass before any anchor is parsed, because building a BaseRecord
 * parses anchors and moves the shared reader away from the array data.
 */
package com.aspose.drawing.internal.opentype;

import com.aspose.drawing.internal.core.StringExtensions;
import com.aspose.drawing.internal.exceptions.IndexRangeException;
import com.aspose.drawing.internal.exceptions.OperationException;
import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.system.collections.Generic.List;

public class BaseArray extends OpenTypeTable
{
	/**
	 * Expected number of base records; the count stored in the table must match it.
	 */
	private final int baseCount;
	/**
	 * Number of anchor offsets read for each base record.
	 */
	private final int classCount;

	private final List<BaseRecord> baseRecords = new List<BaseRecord>();

	BaseArray(long offset, int baseCount, int markClassCount)
	{
		super(offset);

		this.baseCount = baseCount;
		this.classCount = markClassCount;
	}

	public static BaseArray create(long offset, int baseCount, int markClassCount)
	{
		return new BaseArray(offset, baseCount, markClassCount);
	}

	public final int getBaseCount()
	{
		return baseCount;
	}

	public final BaseRecord getBaseRecord(int index)
	{
		return baseRecords.get_Item(index);
	}

	@Override
	public void parse(FontReader reader)
	{
		reader.seek(offset & 0xFFFFFFFFL);

		int count = reader.readUInt16() & 0xFFFF;

		if (count != baseCount)
		{
			throw new OperationException(StringExtensions.format(
					StringExtensions.join(new String[] {
							"incorrect format of BaseArray table, BaseCount = {0}",
							"differs from BaseCoverage count = {1} but must be the same" }),
					new Object[] { count, baseCount }));
		}

		// Rows of offsets, count by classCount, kept until every offset has been read.
		List<List<Integer>> offsets = new List<List<Integer>>();

		for (int i = 0; i < count; i++)
		{
			List<Integer> anchorOffsets = new List<Integer>();
			for (int j = 0; j < classCount; j++)
			{
				int anchorOffset = reader.readUInt16();

				anchorOffsets.addItem(anchorOffset);

				// Every offset must be nonzero; a zero one aborts the whole parse with
				// IndexRangeException rather than leaving a null anchor.
				if ((anchorOffset & 0xFFFF) == 0)
				{
					throw new IndexRangeException(StringExtensions
							.format("Zero Anchor table offset in BaseArray Table(offset={0})", new Object[] { offset }));
				}
			}
			offsets.addItem(anchorOffsets);
		}

		for (int i = 0; i < count; i++)
		{
			// Anchor offsets in each record count from the start of this BaseArray, so that start
			// is passed as the base.
			baseRecords.addItem(new BaseRecord(offset & 0xFFFFFFFFL, classCount, offsets.get_Item(i), reader));
		}
	}
}
