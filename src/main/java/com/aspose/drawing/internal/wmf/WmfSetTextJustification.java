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

		// The order here is y denominator, y numerator, x denominator, x numerator. Keep each read
		// matched to its setter.
		short yDenominator = bsr.readInt16();
		record.setYDenominator(yDenominator);
		short yNumerator = bsr.readInt16();
		record.setYNumerator(yNumerator);
		short xDenominator = bsr.readInt16();
		record.setXDenominator(xDenominator);
		short xNumerator = bsr.readInt16();
		record.setXNumerator(xNumerator);

		objList[0] = record;
		return true;
	}
}
