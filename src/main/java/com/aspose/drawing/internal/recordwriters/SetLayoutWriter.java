/*
 * Writes the body of a StyleRecord to the given stream: its style cut to the low 16 bits, then its
 * weight unchanged; returns true.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.StyleRecord;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class SetLayoutWriter extends HeaderWriter {
	@Override
	public boolean writeBody(Record record, Stream output) {
		StyleRecord style = (StyleRecord) record;
		BinaryWriter writer = new BinaryWriter(output);
		// A style of -1 becomes 65535 here, while the weight below is passed without masking.
		writer.write(style.getStyle() & 0xFFFF);
		writer.write(style.getWeight());
		return true;
	}
}
