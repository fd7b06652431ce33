package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.RecordHeaderReader;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.ShortRecordB;
import com.aspose.drawing.system.io.Stream;

public class WmfChord extends RecordHeaderReader {
	@Override
	public boolean read(Record[] rec, Stream stm) {
		ShortRecordB record = new ShortRecordB(rec[0]);

		BinaryStreamReader brst = new BinaryStreamReader(stm);								
		record.setAlpha(brst.readShort());
		record.setBeta(brst.readShort());
		record.setGamma(brst.readShort());
		record.setDelta(brst.readShort());
		record.setEpsilon(brst.readShort());
		record.setZeta(brst.readShort());
		record.setEta(brst.readShort());
		record.setTheta(brst.readShort());
															
		rec[0] = record;														
		return true;														
	}
}
