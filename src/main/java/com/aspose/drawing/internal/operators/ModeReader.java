package com.aspose.drawing.internal.operators;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.records.ModeRecord;
import com.aspose.drawing.system.io.Stream;

public  class ModeReader extends com.aspose.drawing.internal.emfplus.reader.RecordParser
{
    // Mode value
	@Override
	public boolean parseBody(EmfPlusRecord[] record, Stream stm)
	{
		ModeRecord rec = new ModeRecord(record[0]);
		BinaryStreamReader br = new BinaryStreamReader(stm);
		// The mode is the only body field, read with readLong.
		rec.setMode(br.readLong());
		record[0] = rec;
		return true;
	}
}
