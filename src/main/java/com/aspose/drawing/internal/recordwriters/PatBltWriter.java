/*
 * Writes a SystemTimeRecord body as the raster operation followed by height, width, y and x, in
 * that order.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.gdi3.BitmapUtil;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.SystemTimeRecord;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class PatBltWriter extends HeaderWriter {
	@Override
	public boolean writeBody(Record record, Stream output) {
		SystemTimeRecord patBlt = (SystemTimeRecord) record;
		BinaryWriter writer = new BinaryWriter(output);
		// BitmapUtil.toInt gives an int, and the long mask widens it to a non-negative long, so
		// the long overload of write is chosen; for example -1 is written as 4294967295.
		writer.write(BitmapUtil.toInt(patBlt.getRasterOperation()) & 0xFFFFFFFFL);
		writer.write(patBlt.getHeight());
		writer.write(patBlt.getWidth());
		writer.write(patBlt.getY());
		writer.write(patBlt.getX());
		return true;
	}
}
