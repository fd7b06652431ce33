/*
 * Writes the body of a RasterOpRecord: its raster operation cut to 16 bits, and its mode only when
 * the record's offset is above 4.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records3.RasterOpRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class SetPolyFillModeWriter extends HeaderWriter {
	@Override
	public boolean writeBody(Record record, Stream output) {
		RasterOpRecord raster = (RasterOpRecord) record;
		BinaryWriter writer = new BinaryWriter(output);
		writer.write(raster.getRasterOp() & 0xFFFF);
		// The offset is compared as unsigned. An offset of 4 skips the mode and 8 writes it. A
		// negative offset such as -1 reads as 4294967295, so it also writes the mode.
		if (((long) raster.getOffset() & 0xFFFFFFFFL) > 4)
			writer.write(raster.getMode());
		return true;
	}
}
