/*
 * Contract for drawing a byte buffer into a target rectangle, with or without a render context.
 */
package com.aspose.drawing.internal.imaging2;

public interface ImageRenderer {
    void drawImage(RectangleInt rect, byte[] bmp, IntPoint expectedSize, IntPoint inputSize);

    void drawImageWithOptions(RectangleInt rect, byte[] bmp, IntPoint expectedSize, IntPoint inputSize,
                              RenderContext context);
}
