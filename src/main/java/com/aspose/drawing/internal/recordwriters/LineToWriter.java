package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records3.WidthHeightRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

/**
 * Writes a WidthHeightRecord body as the y then x of the line end, unmasked; any other record type
 * throws ClassCastException at the cast.
 */
public class LineToWriter extends HeaderWriter {
	@Override
	public boolean writeBody(Record record, Stream output) {
		WidthHeightRecord pair = (WidthHeightRecord) record;
		BinaryWriter writer = new BinaryWriter(output);
		writer.write(pair.getY());
		writer.write(pair.getX());
		return true;
	}
}
