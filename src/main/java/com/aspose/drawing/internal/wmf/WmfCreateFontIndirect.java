/*
 * Reads a font definition by handing the stream to WmfFontReader and storing the result as the
 * record's key.
 */
package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.RecordHeaderReader;
import com.aspose.drawing.internal.records3.KeyRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.wmf2.WmfFontReader;
import com.aspose.drawing.system.io.Stream;

public class WmfCreateFontIndirect extends RecordHeaderReader {
	@Override
	public boolean read(Record[] rec, Stream stm) {
		KeyRecord record = new KeyRecord(rec[0]);

		BinaryStreamReader brst = new BinaryStreamReader(stm);								
		// The byte limit passed in is getOffset() doubled minus 6, masked to 32 bits. For example,
		// an offset of 28 gives 56 - 6 = 50.
		record.setKey(new WmfFontReader(((record.getOffset() & 0xFFFFFFFFL) << 1 & 0xFFFFFFFFL) - 6 & 0xFFFFFFFFL).read(brst));				
														
		rec[0] = record;														
		return true;														
	}
}
