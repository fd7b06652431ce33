package com.aspose.drawing.internal.colorconversion;

import com.aspose.drawing.imaging.ColorMatrix;

/**
 * Copies colour matrices, so that a stored matrix does not change with the caller's one.
 */
public final class ColorMatrixHelper
{
    private ColorMatrixHelper()
    {
    }

    /**
     * @return a new matrix with the same elements, or null for null
     */
    public static ColorMatrix copyColorMatrix(ColorMatrix matrix)
    {
        return matrix == null ? null : new ColorMatrix(matrix.toArray());
    }
}
