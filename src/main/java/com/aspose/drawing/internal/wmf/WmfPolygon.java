/*
 * Reads a polygon record: a signed 16-bit point count, then that many points. The count is first
 * checked against getOffset() times two. A count above that limit logs a message and returns
 * false, and otherwise the EntryListRecord replaces objList[0].
 */
package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.RecordArrayReaders;
import com.aspose.drawing.internal.records2.RecordHeaderReader;
import com.aspose.drawing.internal.records3.EntryListRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.system.io.Stream;

public class WmfPolygon extends RecordHeaderReader
{
	@Override
	public boolean read(Record[] objList, Stream stream)
	{
		EntryListRecord record = new EntryListRecord(objList[0]);
		BinaryStreamReader bsr = new BinaryStreamReader(stream);

		short entryCount = bsr.readInt16();
		record.setEntryCount(entryCount);
		// Widened to a long so the comparison below cannot overflow. For example, a getOffset() of
		// 10 allows up to 20 points.
		long total = record.getEntryCount() & 0xffff_ffffL;
		// every entry occupies at least one byte of the record
		if (total > ((record.getOffset()) & 0xffff_ffffL) * 2)
		{
			Debug.writeLine3("Invalid entry count for WmfPolygon");
			return false;
		}
		record.setEntries(RecordArrayReaders.readShortPoints(total, bsr));

		objList[0] = record;
		return true;
	}
}
