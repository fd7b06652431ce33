/*
 * Writes the body of a TimestampRecord as a single timestamp value masked to 32 bits, returning
 * true.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.TimestampRecord;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class SetMapperFlagsWriter extends HeaderWriter {
	@Override
	public boolean writeBody(Record record, Stream output) {
		TimestampRecord stamp = (TimestampRecord) record;
		BinaryWriter writer = new BinaryWriter(output);
		// Masking with 0xFFFFFFFFL gives a long from 0 to 4294967295, so a negative stamp is
		// written in unsigned form.
		writer.write(stamp.getTimestamp() & 0xFFFFFFFFL);
		return true;
	}
}
