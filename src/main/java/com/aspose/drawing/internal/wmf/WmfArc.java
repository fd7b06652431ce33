/*
 * Parses an arc record body into a ShortRecordE built from the header in rec[0]. It reads eight
 * shorts in sequence, stores the filled record back into rec[0] and never reports failure.
 */
package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.RecordHeaderReader;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.ShortRecordE;
import com.aspose.drawing.system.io.Stream;

public class WmfArc extends RecordHeaderReader {
	@Override
	public boolean read(Record[] rec, Stream stm) {
		ShortRecordE record = new ShortRecordE(rec[0]);

		BinaryStreamReader brst=new BinaryStreamReader(stm);
		// Reads are sequential, so this call order is the field order in the stream.
		record.setYEnd(brst.readShort());
		record.setXEnd(brst.readShort());
		record.setYStart(brst.readShort());
		record.setXStart(brst.readShort());
		record.setBottom(brst.readShort());
		record.setRight(brst.readShort());
		record.setTop(brst.readShort());
		record.setLeft(brst.readShort());

		rec[0] = record;
		return true;
	}
}
