/*
 * Pairs a pixel array with the rectangle it covers. The rectangle is copied in, while the array
 * passed in and the rectangle returned by getSurface are the live objects.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.imaging2.RectangleInt;

public class PixelBuffer {

    private final int[] pixels;

    private final RectangleInt surface = new RectangleInt();

    public PixelBuffer(RectangleInt surface, int[] pixels) {
        surface.copyTo(this.surface);
        this.pixels = pixels;
    }

    public RectangleInt getSurface() {
        return this.surface;
    }

    public int[] getPixels() {
        return this.pixels;
    }
}
