/*
 * Reads one unsigned 16-bit word as the count of a CountRecord wrapping objList[0], then stores
 * that record back in objList[0].
 */
package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.RecordHeaderReader;
import com.aspose.drawing.internal.records3.CountRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.system.io.Stream;

public class WmfSelectPalette extends RecordHeaderReader
{
	@Override
	public boolean read(Record[] objList, Stream stream)
	{
		CountRecord record = new CountRecord(objList[0]);
		BinaryStreamReader bsr = new BinaryStreamReader(stream);

		// Reads one unsigned 16-bit word, consuming two bytes. The count ranges from 0 to 65535.
		int count = bsr.readUInt16();
		record.setCount(count);

		// This assignment runs only after the read, so an exception from the reader leaves the
		// caller's record in objList[0].
		objList[0] = record;
		return true;
	}
}
