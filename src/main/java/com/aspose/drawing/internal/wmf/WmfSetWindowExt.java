/*
 * Reads two signed shorts into an OffsetPairRecord, X before Y, and stores it back into rec[0].
 * Nothing is validated, and true is always returned.
 */
package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.RecordHeaderReader;
import com.aspose.drawing.internal.records3.OffsetPairRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.system.io.Stream;

public class WmfSetWindowExt extends RecordHeaderReader {
	@Override
	public boolean read(Record[] rec, Stream stm) {
		OffsetPairRecord record = new OffsetPairRecord(rec[0]);

		BinaryStreamReader brst = new BinaryStreamReader(stm);
		record.setOffsetX(brst.readShort());
		record.setOffsetY(brst.readShort());

		rec[0] = record;
		return true;
	}
}
