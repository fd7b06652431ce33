/*
 * Writes a ShortGroupRecord body in reverse order: the second radial y and x, the first radial y
 * and x, then bottom, right, top and left.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.ShortGroupRecord;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class PieWriter extends HeaderWriter {
	@Override
	public boolean writeBody(Record item, Stream output) {
		ShortGroupRecord record = (ShortGroupRecord) item;
		BinaryWriter writer = new BinaryWriter(output);
		// Each radial pair is written y before x, and the rectangle runs from bottom to left;
		// changing any step reorders the bytes.
		writer.write(record.getSecondRadialY());
		writer.write(record.getSecondRadialX());
		writer.write(record.getFirstRadialY());
		writer.write(record.getFirstRadialX());
		writer.write(record.getBottom());
		writer.write(record.getRight());
		writer.write(record.getTop());
		writer.write(record.getLeft());
		return true;
	}
}
