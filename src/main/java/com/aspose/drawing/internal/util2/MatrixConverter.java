package com.aspose.drawing.internal.util2;

import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.internal.geometry2.Matrix2;

/**
 * Converts between the model's matrices and the drawing matrices.
 */
public final class MatrixConverter {
    private MatrixConverter() {
    }

    /**
     * The drawing matrix of the model matrix; null gives null, and a value that isn't finite is
     * replaced by the identity's.
     */
    public static Matrix toMatrix(Matrix2 matrix) {
        return com.aspose.drawing.internal.convert.MatrixConverter.toMatrix(matrix);
    }

    /**
     * The model matrix with the drawing matrix's six elements.
     */
    public static Matrix2 fromMatrix(Matrix matrix) {
        float[] e = matrix.getElements();
        return new Matrix2(e[0], e[1], e[2], e[3], e[4], e[5]);
    }

    /**
     * Same as {@link #fromMatrix(Matrix)}.
     */
    public static Matrix2 convert(Matrix matrix) {
        return fromMatrix(matrix);
    }
}
