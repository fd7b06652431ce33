package com.aspose.drawing.internal.operators;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.InterpolationModeRecord;
import com.aspose.drawing.system.io.Stream;

public  class ImageReader extends com.aspose.drawing.internal.emfplus.reader.RecordParser
{
	@Override
	public boolean parseBody(EmfPlusRecord[] record, Stream stm)
	{
		// No body bytes are read; the record is only rewrapped as an InterpolationModeRecord.
		record[0] = new InterpolationModeRecord(record[0]);
		return true;
	}
}
