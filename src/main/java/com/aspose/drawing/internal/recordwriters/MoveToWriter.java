package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records3.GridRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

/**
 * Writes a GridRecord body with y first, then x; swapping the writes changes the byte layout.
 */
public class MoveToWriter extends HeaderWriter {
	@Override
	public boolean writeBody(Record record, Stream output) {
		GridRecord pair = (GridRecord) record;
		BinaryWriter writer = new BinaryWriter(output);
		writer.write(pair.getY());
		writer.write(pair.getX());
		return true;
	}
}
