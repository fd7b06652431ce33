/*
 * Reads a colour structure with BitfieldsReader and stores it as the texture of a TextureRecord
 * wrapping rec[0], which then replaces rec[0].
 */
package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.RecordHeaderReader;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.TextureRecord;
import com.aspose.drawing.internal.wmf2.BitfieldsReader;
import com.aspose.drawing.system.io.Stream;

public class WmfSetBkColor extends RecordHeaderReader {
	@Override
	public boolean read(Record[] rec, Stream stm) {
		TextureRecord record = new TextureRecord(rec[0]);

		BinaryStreamReader brst=new BinaryStreamReader(stm);
		// Only BitfieldsReader consumes bytes here, and its result is passed on without a cast.
		record.setTexture(new BitfieldsReader().read(brst));

		rec[0] = record;
		return true;
	}
}
