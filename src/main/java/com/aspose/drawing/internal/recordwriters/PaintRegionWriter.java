/*
 * Writes a TimeoutRecord body as its timeout reduced to the low 16 bits.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.TimeoutRecord;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class PaintRegionWriter extends HeaderWriter {
	@Override
	public boolean writeBody(Record record, Stream output) {
		TimeoutRecord duration = (TimeoutRecord) record;
		BinaryWriter writer = new BinaryWriter(output);
		// The mask keeps bits 0 to 15, so 70000 becomes 4464 and -1 becomes 65535. The result is
		// still an int when it is passed to write.
		writer.write(duration.getTimeout() & 0xFFFF);
		return true;
	}
}
