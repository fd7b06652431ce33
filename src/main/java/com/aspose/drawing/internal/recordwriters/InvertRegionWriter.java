package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.SizeRecord;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

/**
 * Writes an InvertRegion body: the index of the region object, as its low 16 bits.
 */
public class InvertRegionWriter extends HeaderWriter {
	@Override
	public boolean writeBody(Record record, Stream output) {
		SizeRecord region = (SizeRecord) record;
		BinaryWriter writer = new BinaryWriter(output);
		writer.write(region.getSize() & 0xFFFF);
		return true;
	}
}
