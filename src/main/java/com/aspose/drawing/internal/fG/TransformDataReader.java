/*
 * Reads a FloatMatrix from six consecutive single-precision floats in M11, M12, M21, M22, Dx, Dy
 * order, 24 bytes in all.
 */
package com.aspose.drawing.internal.fG;

import com.aspose.drawing.internal.emf.FloatMatrix;
import com.aspose.drawing.internal.emf.StyleBase;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public class TransformDataReader extends RecordReader
{
    public TransformDataReader() {}

    @Override
    public FloatMatrix read(BinaryStreamReader reader)
    {
        FloatMatrix matrix = new FloatMatrix();

        matrix.setM11(reader.readSingle());
        matrix.setM12(reader.readSingle());
        matrix.setM21(reader.readSingle());
        matrix.setM22(reader.readSingle());
        matrix.setDx(reader.readSingle());
        matrix.setDy(reader.readSingle());

        return matrix;
    }
}
