/*
 * Decodes a record body with the pen reader, stores the result as the queue of a QueueRecord, and
 * puts that record in rec[0].
 */
package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.RecordHeaderReader;
import com.aspose.drawing.internal.records3.QueueRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.wmf2.WmfPenReader;
import com.aspose.drawing.system.io.Stream;

public class WmfCreatePenIndirect extends RecordHeaderReader {
	@Override
	public boolean read(Record[] rec, Stream stm) {
		QueueRecord record = new QueueRecord(rec[0]);														

		BinaryStreamReader brst = new BinaryStreamReader(stm);								
		record.setQueue(new WmfPenReader().read(brst));				
														
		// The replacement happens after reading, so a pen read that throws leaves rec[0] as it
		// was.
		rec[0] = record;														
		return true;														
	}
}
