/*
 * Writes the body of a LayerRecord: the layer id in its low 16 bits, followed by the flags only if
 * the offset, read as an unsigned 32-bit value, is greater than 4.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records3.LayerRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class SetStretchBltModeWriter extends HeaderWriter {
	@Override
	public boolean writeBody(Record record, Stream output) {
		LayerRecord layer = (LayerRecord) record;
		BinaryWriter writer = new BinaryWriter(output);
		writer.write(layer.getLayerId() & 0xFFFF);
		// So an offset of 4 writes the id alone, and 12 writes both the id and the flags.
		if (((long) layer.getOffset() & 0xFFFFFFFFL) > 4)
			writer.write(layer.getFlags());
		return true;
	}
}
