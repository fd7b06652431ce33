/*
 * Reads one unsigned 32-bit value, four bytes, as the timestamp of a TimestampRecord wrapping
 * objList[0], then stores that record in objList[0].
 */
package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.RecordHeaderReader;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.TimestampRecord;
import com.aspose.drawing.system.io.Stream;

public class WmfSetTextCharExtra extends RecordHeaderReader
{
	@Override
	public boolean read(Record[] objList, Stream stream)
	{
		TimestampRecord record = new TimestampRecord(objList[0]);
		BinaryStreamReader bsr = new BinaryStreamReader(stream);

		// Read as unsigned 32-bit into a long, so values above 0x7FFFFFFF stay positive.
		long timeStamp = bsr.readUInt32();
		record.setTimestamp(timeStamp);

		// This assignment runs only after the four-byte read, so a read that throws leaves
		// objList[0] unchanged.
		objList[0] = record;
		return true;
	}
}
