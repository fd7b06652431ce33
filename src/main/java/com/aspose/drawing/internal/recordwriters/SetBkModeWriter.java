/*
 * Writes the color with only its low 16 bits kept, then the index, but only when the record's
 * offset is above 4.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records3.ColorEntryRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class SetBkModeWriter extends HeaderWriter {
	@Override
	public boolean writeBody(Record record, Stream output) {
		ColorEntryRecord color = (ColorEntryRecord) record;
		BinaryWriter writer = new BinaryWriter(output);
		// The mask keeps the low 16 bits, so 65537 is written as 1.
		writer.write(color.getColor() & 0xFFFF);
		// The offset is read as unsigned 32-bit, so an offset of 4 skips the index, while -1
		// becomes 4294967295 and includes it.
		if (((long) color.getOffset() & 0xFFFFFFFFL) > 4)
			writer.write(color.getIndex());
		return true;
	}
}
