package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.RecordHeaderReader;
import com.aspose.drawing.internal.records3.ColorRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.system.io.Stream;

public class WmfRoundRect extends RecordHeaderReader
{
	@Override
	public boolean read(Record[] objList, Stream stream)
	{
		// Six signed 16-bit words, 12 bytes, in the order ellipse height, ellipse width, bottom,
		// right, top, left. Values are not range-checked, so negatives pass through.
		ColorRecord record = new ColorRecord(objList[0]);
		BinaryStreamReader bsr = new BinaryStreamReader(stream);

		short ellipseHeight = bsr.readInt16();
		record.setEllipseHeight(ellipseHeight);
		short ellipseWidth = bsr.readInt16();
		record.setEllipseWidth(ellipseWidth);
		short bottom = bsr.readInt16();
		record.setBottom(bottom);
		short right = bsr.readInt16();
		record.setRight(right);
		short top = bsr.readInt16();
		record.setTop(top);
		short left = bsr.readInt16();
		record.setLeft(left);

		objList[0] = record;
		return true;
	}
}
