/*
 * Render surface that can also clip a pixel writer to a rectangle.
 */
package com.aspose.drawing.internal.imaging2;

public interface RegionRenderer extends RenderSurface {
    void clip(RectangleInt rectangle, PixelWriter action);
}
