package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.RecordHeaderReader;
import com.aspose.drawing.internal.records3.RangeRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.system.io.Stream;

/**
 * Reads the y then x offset as signed 16-bit words. Both are stored as read, with no range check.
 */
public class WmfOffsetClipRgn extends RecordHeaderReader
{
	@Override
	public boolean read(Record[] objList, Stream stream)
	{
		RangeRecord record = new RangeRecord(objList[0]);
		BinaryStreamReader bsr = new BinaryStreamReader(stream);

		short yOffset = bsr.readInt16();
		record.setYOffset(yOffset);
		short xOffset = bsr.readInt16();
		record.setXOffset(xOffset);

		objList[0] = record;
		return true;
	}
}
