/*
 * Decodes a record body with the logical-brush reader, keeps the result as the link of a
 * LinkRecord, and puts that record in rec[0].
 */
package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.RecordHeaderReader;
import com.aspose.drawing.internal.records3.LinkRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.wmf2.WmfLogBrushReader;
import com.aspose.drawing.system.io.Stream;

public class WmfCreateRegion extends RecordHeaderReader {
	@Override
	public boolean read(Record[] rec, Stream stm) {
		LinkRecord record = new LinkRecord(rec[0]);														

		BinaryStreamReader brst = new BinaryStreamReader(stm);								
		record.setLink(new WmfLogBrushReader().read(brst));				
														
		// Slot 0 changes only after the read returns, and no path in this method returns false.
		rec[0] = record;														
		return true;														
	}
}
