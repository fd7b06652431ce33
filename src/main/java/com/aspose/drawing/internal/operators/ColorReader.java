package com.aspose.drawing.internal.operators;

import com.aspose.drawing.internal.emf2.CompositingModeRecord;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.system.io.Stream;

public  class ColorReader extends com.aspose.drawing.internal.emfplus.reader.RecordParser
{
    @Override
    public boolean parseBody(EmfPlusRecord[] record, Stream stm)
	{
		// No body bytes are read; the record is only rewrapped as a CompositingModeRecord.
		record[0] = new CompositingModeRecord(record[0]);
		return true;
	}
}
