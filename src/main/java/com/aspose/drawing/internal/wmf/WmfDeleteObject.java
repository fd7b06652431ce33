/*
 * Reads one unsigned 16-bit value into an IntRecord that replaces the header in rec[0]. The value
 * is not validated, so the method always returns true.
 */
package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.RecordHeaderReader;
import com.aspose.drawing.internal.records3.IntRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.system.io.Stream;

public class WmfDeleteObject extends RecordHeaderReader {
	@Override
	public boolean read(Record[] rec, Stream stm) {
		IntRecord record = new IntRecord(rec[0]);

		BinaryStreamReader brst = new BinaryStreamReader(stm);								
		// readUInt16 yields 0..65535, so the stored value is never negative.
		record.setValue(brst.readUInt16());				
															
		rec[0] = record;														
		return true;														
	}
}
