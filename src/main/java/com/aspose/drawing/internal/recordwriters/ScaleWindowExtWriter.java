package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records3.PaddingRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class ScaleWindowExtWriter extends HeaderWriter {
	@Override
	public boolean writeBody(Record record, Stream output) {
		PaddingRecord padding = (PaddingRecord) record;
		BinaryWriter writer = new BinaryWriter(output);
		// This uses the same top, right, bottom, left order as QuadValueRecordWriter; values are
		// unmasked, so a negative side is not wrapped.
		writer.write(padding.getTop());
		writer.write(padding.getRight());
		writer.write(padding.getBottom());
		writer.write(padding.getLeft());
		return true;
	}
}
