/*
 * Reads one unsigned 16-bit word and stores it as the object index of an OffsetRecord wrapping
 * objList[0], which then replaces objList[0].
 */
package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.RecordHeaderReader;
import com.aspose.drawing.internal.records3.OffsetRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.system.io.Stream;

public class WmfSelectClipRegion extends RecordHeaderReader
{
	@Override
	public boolean read(Record[] objList, Stream stream)
	{
		OffsetRecord record = new OffsetRecord(objList[0]);
		BinaryStreamReader bsr = new BinaryStreamReader(stream);

		// Reads one unsigned 16-bit word, consuming two bytes. The offset ranges from 0 to 65535.
		int offset = bsr.readUInt16();
		// The local named offset is passed to setObjectIndex, so the value lands in the object
		// index field.
		record.setObjectIndex(offset);

		objList[0] = record;
		return true;
	}
}
