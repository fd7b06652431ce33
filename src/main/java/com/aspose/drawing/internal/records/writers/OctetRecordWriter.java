package com.aspose.drawing.internal.records.writers;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records.Record;
import com.aspose.drawing.internal.records3.ShortGroupRecord;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

/**
 * Writes the eight shorts of a ShortGroupRecord in index order, 1 through 8, unmasked; reordering
 * the calls changes the byte layout.
 */
public class OctetRecordWriter extends HeaderWriter {
	@Override
	public boolean writeBody(Record item, Stream output) {
		ShortGroupRecord record = (ShortGroupRecord) item;
		BinaryWriter writer = new BinaryWriter(output);
		writer.write(record.getShort1());
		writer.write(record.getShort2());
		writer.write(record.getShort3());
		writer.write(record.getShort4());
		writer.write(record.getShort5());
		writer.write(record.getShort6());
		writer.write(record.getShort7());
		writer.write(record.getShort8());
		return true;
	}
}
