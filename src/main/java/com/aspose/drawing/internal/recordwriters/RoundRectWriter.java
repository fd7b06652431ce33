package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records3.ColorRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class RoundRectWriter extends HeaderWriter {
	@Override
	public boolean writeBody(Record record, Stream output) {
		ColorRecord roundRect = (ColorRecord) record;
		BinaryWriter writer = new BinaryWriter(output);
		// The order is ellipse height and width, then bottom, right, top and left; none is
		// masked, and reordering changes the byte layout.
		writer.write(roundRect.getEllipseHeight());
		writer.write(roundRect.getEllipseWidth());
		writer.write(roundRect.getBottom());
		writer.write(roundRect.getRight());
		writer.write(roundRect.getTop());
		writer.write(roundRect.getLeft());
		return true;
	}
}
