package com.aspose.drawing.internal.operators;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.TranslateRecord;
import com.aspose.drawing.system.io.Stream;

public  class ScanRecordReader extends com.aspose.drawing.internal.emfplus.reader.RecordParser
{
    // Two floats
	@Override
	public boolean parseBody(EmfPlusRecord[] record, Stream stm)
	{
		TranslateRecord rec = new TranslateRecord(record[0]);
		BinaryStreamReader br = new BinaryStreamReader(stm);
		// The body is two floats, the horizontal then the vertical offset; no other bytes are read.
		rec.setDx(br.readFloat());
		rec.setDy(br.readFloat());
		record[0] = rec;
		return true;
	}
}
