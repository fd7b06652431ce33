/*
 * Wraps the header in a DataRecord. When the record is larger than its header, it reads the rest
 * of the body as raw bytes; otherwise the data stays unset.
 */
package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.RecordHeaderReader;
import com.aspose.drawing.internal.records3.DataRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.system.io.Stream;

public class WmfSetMapperFlags extends RecordHeaderReader {
	@Override
	public boolean read(Record[] rec, Stream stm) {
		DataRecord record = new DataRecord(rec[0]);
		// record size is counted in 16-bit words, including the 3-word header
		if ((record.getOffset() & 0xFFFFFFFFL) > 3)
			record.setData(new BinaryStreamReader(stm).readBytes((int)(record.getOffset() & 0xFFFFFFFFL) - 3 << 1));
			
		rec[0] = record;
		return true;
	}
}
