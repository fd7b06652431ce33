/*
 * Writes a record body holding only an alpha value, masked to its low 16 bits.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records3.AlphaRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class SetTextCharExtraWriter extends HeaderWriter {
	@Override
	public boolean writeBody(Record record, Stream output) {
		// Any other record subtype throws ClassCastException before anything is written.
		AlphaRecord alpha = (AlphaRecord) record;
		BinaryWriter writer = new BinaryWriter(output);
		// Alpha keeps only its low 16 bits, so 65536 wraps to 0 and -1 becomes 65535.
		writer.write(alpha.getAlpha() & 0xFFFF);
		// The result is true for every alpha value.
		return true;
	}
}
