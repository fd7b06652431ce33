/*
 * Writes the body of a TextureRecord by handing its texture to a new ColorMaskWriter over a
 * BinaryWriter wrapped around the output stream. Nothing else goes into the body, and the method
 * returns true.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.dibwriter.ColorMaskWriter;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.TextureRecord;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class SetTextColorWriter extends HeaderWriter {
	@Override
	public boolean writeBody(Record record, Stream output) {
		TextureRecord texture = (TextureRecord) record;
		BinaryWriter writer = new BinaryWriter(output);
		new ColorMaskWriter().write(writer, texture.getTexture());
		return true;
	}
}
