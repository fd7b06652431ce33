package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.ShortGroupRecord;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

/**
 * Writes the eight shorts of a ShortGroupRecord in index order, 1 through 8, unmasked; reordering
 * the calls changes the byte layout.
 */
public class PieWriter extends HeaderWriter {
	@Override
	public boolean writeBody(Record item, Stream output) {
		ShortGroupRecord record = (ShortGroupRecord) item;
		BinaryWriter writer = new BinaryWriter(output);
		writer.write(record.getValue1());
		writer.write(record.getValue2());
		writer.write(record.getValue3());
		writer.write(record.getValue4());
		writer.write(record.getValue5());
		writer.write(record.getValue6());
		writer.write(record.getValue7());
		writer.write(record.getValue8());
		return true;
	}
}
