/*
 * Reads two signed shorts, horizontal then vertical, into a SizePairRecord that replaces rec[0].
 * The values are stored as read, and true is always returned.
 */
package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.RecordHeaderReader;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.SizePairRecord;
import com.aspose.drawing.system.io.Stream;

public class WmfSetViewportExt extends RecordHeaderReader {
	@Override
	public boolean read(Record[] rec, Stream stm) {
		SizePairRecord record = new SizePairRecord(rec[0]);

		BinaryStreamReader brst = new BinaryStreamReader(stm);
		record.setHorizontal(brst.readShort());
		record.setVertical(brst.readShort());

		rec[0] = record;
		return true;
	}
}
