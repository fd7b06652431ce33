/*
 * Reads one unsigned 16-bit word as length2 of a LengthRecord that wraps objList[0], then stores
 * that record back in objList[0].
 */
package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.RecordHeaderReader;
import com.aspose.drawing.internal.records3.LengthRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.system.io.Stream;

public class WmfRestoreDc extends RecordHeaderReader
{
	@Override
	public boolean read(Record[] objList, Stream stream)
	{
		LengthRecord record = new LengthRecord(objList[0]);
		BinaryStreamReader bsr = new BinaryStreamReader(stream);

		// Reads one unsigned 16-bit word, consuming two bytes. The length ranges from 0 to 65535.
		int length2 = bsr.readUInt16();
		record.setLength2(length2);

		// The swap follows the read, so an exception from the reader leaves the original record in
		// objList[0].
		objList[0] = record;
		return true;
	}
}
