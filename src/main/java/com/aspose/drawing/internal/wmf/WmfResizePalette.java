/*
 * Reads one unsigned 16-bit word into an IndexRecord built from objList[0], then puts that record
 * back in objList[0].
 */
package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.RecordHeaderReader;
import com.aspose.drawing.internal.records3.IndexRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.system.io.Stream;

public class WmfResizePalette extends RecordHeaderReader
{
	@Override
	public boolean read(Record[] objList, Stream stream)
	{
		IndexRecord record = new IndexRecord(objList[0]);
		BinaryStreamReader bsr = new BinaryStreamReader(stream);

		// Reads one unsigned 16-bit word, consuming two bytes. The index ranges from 0 to 65535.
		int index = bsr.readUInt16();
		record.setIndex(index);

		// This assignment runs only after the read, so an exception from the reader leaves
		// objList[0] unchanged.
		objList[0] = record;
		return true;
	}
}
