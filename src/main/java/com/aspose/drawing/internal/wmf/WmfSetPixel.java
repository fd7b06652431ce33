package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.bmp2.RgbQuad;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.RecordHeaderReader;
import com.aspose.drawing.internal.records3.GradientRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.wmf2.BitfieldsReader;
import com.aspose.drawing.system.io.Stream;

public class WmfSetPixel extends RecordHeaderReader
{
	@Override
	public boolean read(Record[] objList, Stream stream)
	{
		GradientRecord record = new GradientRecord(objList[0]);
		BinaryStreamReader bsr = new BinaryStreamReader(stream);

		// The bitfields structure comes first, then start and end as signed words. Reordering
		// changes which bytes each field receives.
		Object brush = new BitfieldsReader().read(bsr);
		record.setBrush((RgbQuad)brush);
		short start = bsr.readInt16();
		record.setStart(start);
		short end = bsr.readInt16();
		record.setEnd(end);

		objList[0] = record;
		return true;
	}
}
