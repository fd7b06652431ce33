/*
 * Writes a body holding an object index, of which only the low 16 bits are kept.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records3.OffsetRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class SelectObjectWriter extends HeaderWriter {
	@Override
	public boolean writeBody(Record record, Stream output) {
		// Throws ClassCastException unless the record is an OffsetRecord.
		OffsetRecord offset = (OffsetRecord) record;
		BinaryWriter writer = new BinaryWriter(output);
		// The mask keeps the low 16 bits as an int, so -2 becomes 65534 and 65536 becomes 0.
		writer.write(offset.getObjectIndex() & 0xFFFF);
		return true;
	}
}
