package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records3.ColorRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class RoundRectWriter extends HeaderWriter {
	@Override
	public boolean writeBody(Record record, Stream output) {
		ColorRecord color = (ColorRecord) record;
		BinaryWriter writer = new BinaryWriter(output);
		// The order is red, green, blue, alpha, then hue and saturation; none is masked, and
		// reordering changes the byte layout.
		writer.write(color.getRed());
		writer.write(color.getGreen());
		writer.write(color.getBlue());
		writer.write(color.getAlpha());
		writer.write(color.getHue());
		writer.write(color.getSaturation());
		return true;
	}
}
