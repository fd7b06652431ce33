/*
 * Contract for drawing an ARGB color array into a bounding rectangle.
 */
package com.aspose.drawing.internal.imaging2;

public interface ShapeRenderer {
    void draw(RectangleInt boundsRectangle, ArgbColor[] bytes, IntPoint topLeft, IntPoint realSize);
}
