package com.aspose.drawing.internal.graphics;

/**
 * A transform of points given in double precision, as the geometry4 shapes apply it to their
 * coordinates.
 */
public interface TransformMatrix
{
    /**
     * Maps (x, y) and writes the result into resultX[0] and resultY[0].
     */
    void transform(double x, double y, double[] resultX, double[] resultY);
}
