/*
 * Writes the body of a StrokeRecord by passing its stroke to a new PaletteWriter over a
 * BinaryWriter wrapped around the output stream. Nothing else is written, and the method returns
 * true.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.dibwriter.PaletteWriter;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.StrokeRecord;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class SetPalEntriesWriter extends HeaderWriter {
	@Override
	public boolean writeBody(Record record, Stream output) {
		StrokeRecord font = (StrokeRecord) record;
		BinaryWriter writer = new BinaryWriter(output);
		new PaletteWriter().write(writer, font.getStroke());
		return true;
	}
}
