/*
 * Writes a bounds record's two offsets through a new BinaryWriter over the output stream, as a
 * HeaderWriter body step that always returns true.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records3.BoundsRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

/**
 * Writes a BoundsRecord body as the y then x offset, unchecked.
 */
public class OffsetViewportOrgWriter extends HeaderWriter {
	@Override
	public boolean writeBody(Record record, Stream output) {
		BoundsRecord pair = (BoundsRecord) record;
		BinaryWriter writer = new BinaryWriter(output);
		// The getter's declared type picks the write overload and so the byte width, and nothing
		// is masked.
		writer.write(pair.getYOffset());
		writer.write(pair.getXOffset());
		return true;
	}
}
