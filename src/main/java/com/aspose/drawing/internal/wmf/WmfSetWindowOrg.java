/*
 * Fills an IndexPairRecord with two consecutive signed shorts, first then second, and replaces the
 * header in rec[0]. The values are not checked, and the method always returns true.
 */
package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.RecordHeaderReader;
import com.aspose.drawing.internal.records3.IndexPairRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.system.io.Stream;

public class WmfSetWindowOrg extends RecordHeaderReader {
	@Override
	public boolean read(Record[] rec, Stream stm) {
		IndexPairRecord record = new IndexPairRecord(rec[0]);

		BinaryStreamReader brst=new BinaryStreamReader(stm);
		record.setFirst(brst.readShort());
		record.setSecond(brst.readShort());

		rec[0] = record;
		return true;
	}
}
