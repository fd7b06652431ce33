/*
 * Writes the body of a HandleRecord: only its handle, kept to the low 16 bits, on a BinaryWriter
 * wrapped around the output stream; returns true.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records3.HandleRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class SetMapModeWriter extends HeaderWriter {
	@Override
	public boolean writeBody(Record record, Stream output) {
		HandleRecord handle = (HandleRecord) record;
		BinaryWriter writer = new BinaryWriter(output);
		// For example, a handle of 0x10003 is written as 3.
		writer.write(handle.getHandle() & 0xFFFF);
		return true;
	}
}
