/*
 * Writes a body holding one index, of which only the low 16 bits are kept.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records3.IndexRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class SelectClipRegionWriter extends HeaderWriter {
	@Override
	public boolean writeBody(Record record, Stream output) {
		// Throws ClassCastException if the record is not an IndexRecord.
		IndexRecord index = (IndexRecord) record;
		BinaryWriter writer = new BinaryWriter(output);
		// Larger values wrap: 70000 is written as 4464, that is 70000 minus 65536.
		writer.write(index.getIndex() & 0xFFFF);
		return true;
	}
}
