/*
 * Reads a rectangle as four signed 16-bit words into a RectRecord that replaces objList[0], and
 * always returns true.
 */
package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.RecordHeaderReader;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.RectRecord;
import com.aspose.drawing.system.io.Stream;

public class WmfRectangle extends RecordHeaderReader
{
	@Override
	public boolean read(Record[] objList, Stream stream)
	{
		RectRecord record = new RectRecord(objList[0]);
		BinaryStreamReader bsr = new BinaryStreamReader(stream);

		// Unlike the bottom-first readers of other records, this one reads left, top, right, then
		// bottom.
		short left = bsr.readInt16();
		record.setLeft(left);
		short top = bsr.readInt16();
		record.setTop(top);
		short right = bsr.readInt16();
		record.setRight(right);
		short bottom = bsr.readInt16();
		record.setBottom(bottom);

		objList[0] = record;
		return true;
	}
}
