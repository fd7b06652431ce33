/*
 * Writes a FloatMatrix as M11, M12, M21, M22, Dx and Dy, row by row with the translation last.
 * Each goes through the write overload for its getter's type.
 */
package com.aspose.drawing.internal.serialization6;

import com.aspose.drawing.internal.emf.FloatMatrix;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class ShortRecordWriter extends RecordWriter {
    @Override
    public void write(BinaryWriter writer, com.aspose.drawing.internal.emf.StyleBase record) {
        FloatMatrix matrix = (FloatMatrix) record;
        writer.write(matrix.getM11());
        writer.write(matrix.getM12());
        writer.write(matrix.getM21());
        writer.write(matrix.getM22());
        writer.write(matrix.getDx());
        writer.write(matrix.getDy());
    }
}
