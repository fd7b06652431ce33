package com.aspose.drawing.internal.imaging2;

import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.system.SerializableAttribute;

/**
 * The base of the shapes that a path of the image canvas is made of: each gives its outline as
 * segments, its bounds, and transforms itself.
 */
@SerializableAttribute
public abstract class GeometryBase
{
    /**
     * Returns the outline of the shape as segments.
     */
    public abstract Segment[] getSegments();

    public abstract FloatPoint getOrigin();

    public abstract RectangleFloat getBounds();

    /**
     * Whether the outline of the shape ends where it starts.
     */
    public abstract boolean isClosed();

    /**
     * Returns the bounds of the shape after the transform.
     */
    public abstract RectangleFloat getTransformedBounds(Matrix2 matrix);

    /**
     * Returns the bounds of the shape outlined with the pen after the transform.
     */
    public abstract RectangleFloat getWidenedBounds(Matrix2 matrix, Pen2 pen);

    /**
     * Transforms the shape in place.
     */
    public abstract void transform(Matrix2 matrix);
}
