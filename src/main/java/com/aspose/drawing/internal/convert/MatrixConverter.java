/*
 * Converts an internal matrix to the public Matrix, returning null for null input and replacing
 * any infinite or NaN element. Scale elements fall back to 1 and the others to 0, so a matrix with
 * m11 NaN and dx infinite becomes (1, m12, m21, m22, 0, dy).
 */
package com.aspose.drawing.internal.convert;

import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.internal.uri.Single;

public final class MatrixConverter
{
    private MatrixConverter()
    {
    }

    public static Matrix toMatrix(Matrix2 matrix)
    {
        Matrix matrixRendererMatrix = null;
        if (matrix != null)
        {
            Matrix2 m = sanitize(matrix);
            matrixRendererMatrix = new Matrix(m.getM11(), m.getM12(), m.getM21(), m.getM22(), m.getDx(), m.getDy());
        }
        return matrixRendererMatrix;
    }

    private static Matrix2 sanitize(Matrix2 m)
    {
        float m11 = finiteOrDefault(m.getM11(), 1);
        float m12 = finiteOrZero(m.getM12());
        float m21 = finiteOrZero(m.getM21());
        float m22 = finiteOrDefault(m.getM22(), 1);
        float dx = finiteOrZero(m.getDx());
        float dy = finiteOrZero(m.getDy());

        return new Matrix2(m11, m12, m21, m22, dx, dy);
    }

    protected static float finiteOrZero(float v)
    {
        return finiteOrDefault(v, 0);
    }

    private static float finiteOrDefault(float v, float defVal)
    {
        // Single.isInfinity and isNaN together catch every non-finite float; any finite value,
        // including 0, is kept as is.
        return (Single.isInfinity(v) || Single.isNaN(v)) ? defVal : v;
    }
}
