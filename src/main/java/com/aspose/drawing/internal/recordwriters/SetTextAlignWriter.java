/*
 * Writes the body of a FontSizeRecord: the font size kept to 16 bits, then the font weight,
 * unmasked, when the unsigned offset is more than 4.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records3.FontSizeRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class SetTextAlignWriter extends HeaderWriter {
	@Override
	public boolean writeBody(Record record, Stream output) {
		FontSizeRecord size = (FontSizeRecord) record;
		BinaryWriter writer = new BinaryWriter(output);
		writer.write(size.getFontSize() & 0xFFFF);
		// The long cast and mask make a negative offset count as large, so such an offset writes
		// the weight.
		if (((long) size.getOffset() & 0xFFFFFFFFL) > 4)
			writer.write(size.getFontWeight());
		return true;
	}
}
