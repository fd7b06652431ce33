package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.RecordHeaderReader;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.ShortGroupRecord;
import com.aspose.drawing.system.io.Stream;

/**
 * Reads eight consecutive signed 16-bit words, 16 bytes, in stream order: the second and first
 * radial points, each y before x, then the bottom, right, top and left edges. Reordering the
 * reads would shift every later field.
 */
public class WmfPie extends RecordHeaderReader
{
	@Override
	public boolean read(Record[] objList, Stream stream)
	{
		ShortGroupRecord record = new ShortGroupRecord(objList[0]);
		BinaryStreamReader bsr = new BinaryStreamReader(stream);

		short secondRadialY = bsr.readInt16();
		record.setSecondRadialY(secondRadialY);
		short secondRadialX = bsr.readInt16();
		record.setSecondRadialX(secondRadialX);
		short firstRadialY = bsr.readInt16();
		record.setFirstRadialY(firstRadialY);
		short firstRadialX = bsr.readInt16();
		record.setFirstRadialX(firstRadialX);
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
