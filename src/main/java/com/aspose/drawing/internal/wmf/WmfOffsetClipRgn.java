package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.RecordHeaderReader;
import com.aspose.drawing.internal.records3.RangeRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.system.io.Stream;

/**
 * Reads start then end as signed 16-bit words. Both are stored as read, with no check that start
 * is at most end.
 */
public class WmfOffsetClipRgn extends RecordHeaderReader
{
	@Override
	public boolean read(Record[] objList, Stream stream)
	{
		RangeRecord record = new RangeRecord(objList[0]);
		BinaryStreamReader bsr = new BinaryStreamReader(stream);

		short start = bsr.readInt16();
		record.setStart(start);
		short end = bsr.readInt16();
		record.setEnd(end);

		objList[0] = record;
		return true;
	}
}
