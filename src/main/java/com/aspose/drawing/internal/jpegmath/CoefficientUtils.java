package com.aspose.drawing.internal.jpegmath;

/**
 * Small helpers of the quantization table optimizer.
 */
public final class CoefficientUtils
{
    private CoefficientUtils()
    {
    }

    /**
     * The column of a quantization step in a distortion matrix: steps start at 1, columns at 0.
     */
    public static int toIndex(int quantizationStep)
    {
        return quantizationStep - 1;
    }

    public static double sum(double[] values)
    {
        double result = 0;
        for (double v : values)
        {
            result += v;
        }

        return result;
    }

    public static double sum(int[] values)
    {
        double result = 0;
        for (int v : values)
        {
            result += v;
        }

        return result;
    }
}
