/*
 * Writes a scale record's two offsets through a new BinaryWriter over the output stream, as a
 * HeaderWriter body step that always returns true.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.ScaleRecord;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

/**
 * Writes a ScaleRecord body as the y then x offset, unchecked.
 */
public class OffsetWindowOrgWriter extends HeaderWriter {
	@Override
	public boolean writeBody(Record record, Stream output) {
		// Any other record type throws ClassCastException at this cast, and the stream is then
		// left untouched.
		ScaleRecord pair = (ScaleRecord) record;
		BinaryWriter writer = new BinaryWriter(output);
		writer.write(pair.getYOffset());
		writer.write(pair.getXOffset());
		return true;
	}
}
