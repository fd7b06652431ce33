package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records3.RangeRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

/**
 * Writes a RangeRecord body as start then end, as given, without checking start against end.
 */
public class OffsetClipRgnWriter extends HeaderWriter {
	@Override
	public boolean writeBody(Record record, Stream output) {
		RangeRecord pair = (RangeRecord) record;
		BinaryWriter writer = new BinaryWriter(output);
		writer.write(pair.getStart());
		writer.write(pair.getEnd());
		return true;
	}
}
