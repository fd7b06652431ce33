package com.aspose.drawing.internal.numerics;

/**
 * Columns of the quantization table optimizer's matrices and the quantization steps they stand
 * for (see {@link com.aspose.drawing.internal.jpegmath.CoefficientUtils}).
 */
public final class CoefficientUtils
{
    private CoefficientUtils()
    {
    }

    /**
     * The column of a quantization step: steps start at 1, columns at 0.
     */
    public static int toIndex(int quantizationStep)
    {
        return com.aspose.drawing.internal.jpegmath.CoefficientUtils.toIndex(quantizationStep);
    }

    /**
     * The quantization step of a column, no larger than the count of steps.
     */
    public static int toValue(int index, int count)
    {
        return Math.min(index + 1, count);
    }
}
