package com.aspose.drawing.internal.operators;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.records.ScanRecord;
import com.aspose.drawing.system.io.Stream;

public  class ScanRecordReader extends com.aspose.drawing.internal.emfplus.reader.RecordParser
{
    // Two floats
	@Override
	public boolean parseBody(EmfPlusRecord[] record, Stream stm)
	{
		ScanRecord rec = new ScanRecord(record[0]);
		BinaryStreamReader br = new BinaryStreamReader(stm);
		// The body is two floats, X then Y; no other bytes are read.
		rec.setX(br.readFloat());
		rec.setY(br.readFloat());
		record[0] = rec;
		return true;
	}
}
