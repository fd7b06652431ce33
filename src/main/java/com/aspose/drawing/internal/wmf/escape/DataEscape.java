/*
 * Reads a data escape into a MatrixBlock. A 16-bit count is read, and the bytes from the record
 * start up to that count become the primary data. The secondary data is left empty, and the bytes
 * from the count's end to the record's end (RecordSize words) become the tertiary data.
 */
package com.aspose.drawing.internal.wmf.escape;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.fileformat.MatrixBlock;
import com.aspose.drawing.internal.records3.IntPairRecord;

/**
* WMF Data escape 
*/
public class DataEscape extends EscapeRecord
{
	@Override
	protected boolean readRecord(IntPairRecord[] record, BinaryStreamReader reader)
	{
		MatrixBlock escape = new MatrixBlock(record[0]);
		escape.setCount(reader.readUInt16());
		
		// The record start is taken as 12 bytes before the position just after the count. Both the
		// data end and the record end below are measured from it.
		long recordStart = reader.getStream().getPosition() - 12;
		// Reads up to recordStart + count. With count 20 and the position at recordStart + 14,
		// this reads 6 bytes.
		escape.setPrimary(reader.readBytes((int)(recordStart + (escape.getCount() & 0xFFFF) - reader.getStream().getPosition())));
		
		// Bytes left between the end of the data and the end of the record.
		long remaining = recordStart + ((long)(escape.getRecordSize() & 0xFFFFFFFFL) * 2 & 0xFFFFFFFFL) - (recordStart + (escape.getCount() & 0xFFFF));
		
		escape.setSecondary(new byte[0]);
		// Remaining is RecordSize * 2 - count. For example, 16 words is 32 bytes, and 32 - 20
		// leaves 12 tertiary bytes.
		escape.setTertiary(reader.readBytes((int)remaining));
		
		record[0] = escape;
		return true;
	}
}
