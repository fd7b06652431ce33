/*
 * Writes a rectangle body as four edges, in the order left, top, right, bottom.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.RectRecord;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class RectangleWriter extends HeaderWriter {
	@Override
	public boolean writeBody(Record record, Stream output) {
		// Throws ClassCastException if the record is not a RectRecord.
		RectRecord rect = (RectRecord) record;
		BinaryWriter writer = new BinaryWriter(output);
		// The & 0xFFFF mask keeps the low 16 bits as a non-negative int, so -1 becomes 65535; the
		// result is still an int, so the int overload of write is used.
		writer.write(rect.getLeft() & 0xFFFF);
		writer.write(rect.getTop() & 0xFFFF);
		writer.write(rect.getRight() & 0xFFFF);
		writer.write(rect.getBottom() & 0xFFFF);
		return true;
	}
}
