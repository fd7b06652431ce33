/*
 * Parses a record body with the region reader, stores the result as the window of a WindowRecord,
 * and puts that record in rec[0].
 */
package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.RecordHeaderReader;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.WindowRecord;
import com.aspose.drawing.internal.wmf2.WmfRegionReader;
import com.aspose.drawing.system.io.Stream;

public class WmfCreateBrushIndirect extends RecordHeaderReader {
	@Override
	public boolean read(Record[] rec, Stream stm) {
		WindowRecord record = new WindowRecord(rec[0]);														

		BinaryStreamReader brst = new BinaryStreamReader(stm);								
		record.setWindow(new WmfRegionReader().read(brst));
														
		// Slot 0 is replaced only after the region read returns, so a read that throws leaves it
		// unchanged.
		rec[0] = record;														
		return true;														
	}
}
