package com.aspose.drawing.internal.operators;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.TextRenderingHintRecord;
import com.aspose.drawing.system.io.Stream;

public  class TextReader extends com.aspose.drawing.internal.emfplus.reader.RecordParser
{
	@Override
	public boolean parseBody(EmfPlusRecord[] record, Stream stm)
	{
		// No body bytes are read; the record is only rewrapped as a TextRenderingHintRecord.
		record[0] = new TextRenderingHintRecord(record[0]);
		return true;
	}
}
