/*
 * Shared contract of AffineMatrix, Point2D, Size2D and Vector2D: copying, shifting by an offset,
 * mapping through a TransformMatrix, and deep cloning.
 */
package com.aspose.drawing.internal.geometry4;

import com.aspose.drawing.internal.graphics.TransformMatrix;
import com.aspose.drawing.internal.uri.DeepCloneable;

public interface Transformable extends DeepCloneable {
    Transformable copy();

    void translate(double offsetX, double offsetY);

    void transform(TransformMatrix matrix);
}
