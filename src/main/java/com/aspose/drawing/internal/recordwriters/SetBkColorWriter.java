/*
 * Writes a body holding only the value that getBrush returns, serialized through ColorMaskWriter.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.dibwriter.ColorMaskWriter;
import com.aspose.drawing.internal.records3.BrushRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class SetBkColorWriter extends HeaderWriter {
	@Override
	public boolean writeBody(Record record, Stream output) {
		// Throws ClassCastException if the record is not a BrushRecord.
		BrushRecord font = (BrushRecord) record;
		BinaryWriter writer = new BinaryWriter(output);
		// A new ColorMaskWriter and a new BinaryWriter are created on each call; no state is kept
		// between records.
		new ColorMaskWriter().write(writer, font.getBrush());
		return true;
	}
}
