/*
 * Writes the body of a FontRecord: the value from getFont goes through PaletteWriter into a
 * BinaryWriter made over the output stream on each call.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.dibwriter.PaletteWriter;
import com.aspose.drawing.internal.records3.FontRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class AnimatePaletteWriter extends HeaderWriter {
	@Override
	public boolean writeBody(Record record, Stream output) {
		// A record that is not a FontRecord throws ClassCastException before anything is written.
		FontRecord font = (FontRecord) record;
		BinaryWriter writer = new BinaryWriter(output);
		new PaletteWriter().write(writer, font.getFont());
		return true;
	}
}
