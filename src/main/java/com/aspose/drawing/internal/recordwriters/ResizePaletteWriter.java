/*
 * Writes a body holding a single count, with only its low 16 bits kept.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records3.CountRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class ResizePaletteWriter extends HeaderWriter {
	@Override
	public boolean writeBody(Record record, Stream output) {
		// Throws ClassCastException for any record that is not a CountRecord.
		CountRecord count = (CountRecord) record;
		BinaryWriter writer = new BinaryWriter(output);
		// Values above 65535 wrap: 65536 is written as 0 and 65537 as 1.
		writer.write(count.getCount() & 0xFFFF);
		return true;
	}
}
