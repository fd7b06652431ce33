package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records3.MarginRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class ScaleViewportExtWriter extends HeaderWriter {
	@Override
	public boolean writeBody(Record record, Stream output) {
		MarginRecord margin = (MarginRecord) record;
		BinaryWriter writer = new BinaryWriter(output);
		// The order runs top, right, bottom, left, unlike the left, top, right, bottom order of
		// QuadShortRecordWriter.
		writer.write(margin.getTop());
		writer.write(margin.getRight());
		writer.write(margin.getBottom());
		writer.write(margin.getLeft());
		return true;
	}
}
