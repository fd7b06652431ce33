/*
 * Writes a body holding the record's getLength2 value, of which only the low 16 bits are kept.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records3.LengthRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class SelectPaletteWriter extends HeaderWriter {
	@Override
	public boolean writeBody(Record record, Stream output) {
		// Throws ClassCastException unless the record is a LengthRecord.
		LengthRecord length = (LengthRecord) record;
		BinaryWriter writer = new BinaryWriter(output);
		// Values wrap at 65536: 65535 stays 65535, while 65537 is written as 1.
		writer.write(length.getLength2() & 0xFFFF);
		return true;
	}
}
