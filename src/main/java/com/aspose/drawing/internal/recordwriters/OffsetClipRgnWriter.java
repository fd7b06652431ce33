/*
 * Writes a range record's two offsets through a new BinaryWriter over the output stream, as the
 * body step of a HeaderWriter, and always returns true.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records3.RangeRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

/**
 * Writes a RangeRecord body as the y then x offset, as given.
 */
public class OffsetClipRgnWriter extends HeaderWriter {
	@Override
	public boolean writeBody(Record record, Stream output) {
		// Any record that is not a RangeRecord throws ClassCastException here, before anything is
		// written.
		RangeRecord pair = (RangeRecord) record;
		BinaryWriter writer = new BinaryWriter(output);
		writer.write(pair.getYOffset());
		writer.write(pair.getXOffset());
		return true;
	}
}
