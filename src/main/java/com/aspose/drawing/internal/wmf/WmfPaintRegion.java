/*
 * Reads one unsigned 16-bit word, with no range check, into the timeout field of a TimeoutRecord
 * built from objList[0]. That record then replaces objList[0], and the method always returns true.
 */
package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.RecordHeaderReader;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.TimeoutRecord;
import com.aspose.drawing.system.io.Stream;

public class WmfPaintRegion extends RecordHeaderReader
{
	@Override
	public boolean read(Record[] objList, Stream stream)
	{
		TimeoutRecord record = new TimeoutRecord(objList[0]);
		BinaryStreamReader bsr = new BinaryStreamReader(stream);

		int timeout = bsr.readUInt16();
		record.setTimeout(timeout);

		objList[0] = record;
		return true;
	}
}
