package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.RecordHeaderReader;
import com.aspose.drawing.internal.records3.PaddingRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.system.io.Stream;

public class WmfSetTextJustification extends RecordHeaderReader
{
	@Override
	public boolean read(Record[] objList, Stream stream)
	{
		PaddingRecord record = new PaddingRecord(objList[0]);
		BinaryStreamReader bsr = new BinaryStreamReader(stream);

		// The order here is top, right, bottom, left, unlike the left-first order of
		// WmfQuadWordRecord. Keep each read matched to its setter.
		short top = bsr.readInt16();
		record.setTop(top);
		short right = bsr.readInt16();
		record.setRight(right);
		short bottom = bsr.readInt16();
		record.setBottom(bottom);
		short left = bsr.readInt16();
		record.setLeft(left);

		objList[0] = record;
		return true;
	}
}
