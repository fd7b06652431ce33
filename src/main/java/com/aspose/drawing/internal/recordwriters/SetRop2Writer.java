/*
 * Writes the body of a RotationRecord: its draw mode kept to the low 16 bits, then the reserved
 * value only when the offset, read as unsigned, exceeds 4.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.RotationRecord;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class SetRop2Writer extends HeaderWriter {
	@Override
	public boolean writeBody(Record record, Stream output) {
		RotationRecord rop2Record = (RotationRecord) record;
		BinaryWriter writer = new BinaryWriter(output);
		writer.write(rop2Record.getDrawMode() & 0xFFFF);
		// An offset of 4 or less ends the body after the draw mode, while 6 adds the reserved
		// value.
		if (((long) rop2Record.getOffset() & 0xFFFFFFFFL) > 4)
			writer.write(rop2Record.getReserved());
		return true;
	}
}
