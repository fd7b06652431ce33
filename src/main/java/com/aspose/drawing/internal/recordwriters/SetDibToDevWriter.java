/*
 * Writes the body of a MatrixRecord as nine matrix components, row by row from M11 to M33, then
 * the style through DibWriter.writeBitmap; writeBody always returns true.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.dibwriter.DibWriter;
import com.aspose.drawing.internal.records3.MatrixRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class SetDibToDevWriter extends HeaderWriter {
	@Override
	public boolean writeBody(Record record, Stream output) {
		MatrixRecord matrix = (MatrixRecord) record;
		BinaryWriter writer = new BinaryWriter(output);
		// Each component keeps only its low 16 bits, so -1 is written as 65535.
		writer.write(matrix.getM11() & 0xFFFF);
		writer.write(matrix.getM12() & 0xFFFF);
		writer.write(matrix.getM13() & 0xFFFF);
		writer.write(matrix.getM21() & 0xFFFF);
		writer.write(matrix.getM22() & 0xFFFF);
		writer.write(matrix.getM23() & 0xFFFF);
		writer.write(matrix.getM31() & 0xFFFF);
		writer.write(matrix.getM32() & 0xFFFF);
		writer.write(matrix.getM33() & 0xFFFF);
		new DibWriter().writeBitmap(writer, matrix.getStyle());
		return true;
	}
}
