package com.aspose.drawing.internal.imaging2;

import com.aspose.drawing.internal.geometry2.Matrix2;

/**
 * A shape of the image canvas made of parts (a path of figures, a figure of segments) that gives
 * its bounds, plain, transformed or outlined with a pen, and transforms itself in place.
 */
public abstract class BoundedGeometry
{
    /**
     * @return the rectangle that encloses the shape
     */
    public abstract RectangleFloat getBounds();

    /**
     * @return the rectangle that encloses the shape after the transform
     */
    public abstract RectangleFloat getBounds(Matrix2 matrix);

    /**
     * @return the rectangle that encloses the shape outlined with the pen after the transform
     */
    public abstract RectangleFloat getBounds(Matrix2 matrix, Pen2 pen);

    /**
     * Transforms the shape in place.
     */
    public abstract void applyTransform(Matrix2 matrix);
}
