/*
 * Writes a body holding the FlagsRecord's single flags value, unmasked.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records3.FlagsRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class RestoreDcWriter extends HeaderWriter {
	@Override
	public boolean writeBody(Record record, Stream output) {
		// Throws ClassCastException if the record is not a FlagsRecord.
		FlagsRecord flags = (FlagsRecord) record;
		BinaryWriter writer = new BinaryWriter(output);
		// With no mask applied, the write overload chosen and the byte width both follow getFlags'
		// declared type.
		writer.write(flags.getFlags());
		return true;
	}
}
