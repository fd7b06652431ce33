/*
 * Writes the body of a GradientRecord: the brush through ColorMaskWriter, then the start and end
 * values unmasked, in that order; returns true.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.dibwriter.ColorMaskWriter;
import com.aspose.drawing.internal.records3.GradientRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class SetPixelWriter extends HeaderWriter {
	@Override
	public boolean writeBody(Record record, Stream output) {
		GradientRecord font = (GradientRecord) record;
		BinaryWriter writer = new BinaryWriter(output);
		// The brush goes first, and the start and end values follow it directly in the stream.
		new ColorMaskWriter().write(writer, font.getBrush());
		writer.write(font.getStart());
		writer.write(font.getEnd());
		return true;
	}
}
