/*
 * Holds a pixel byte array for a rectangular region with its bounds and row stride, and turns
 * absolute coordinates into array offsets.
 */
package com.aspose.drawing.internal.raster2;

public class PixelBuffer {

    private byte[] pixels;
    private final IntRect bounds = new IntRect();
    private int stride;

    public final byte[] getPixels() {
        return pixels;
    }

    public final void setPixels(byte[] value) {
        pixels = value;
    }

    public final IntRect getBounds() {
        return bounds;
    }

    public final void setBounds(IntRect value) {
        value.copyTo(bounds);
    }

    public final int getStride() {
        return stride;
    }

    public final void setStride(int value) {
        stride = value;
    }

    /**
     * Offset = (y - top) * stride + (x - left), one byte per x step and no range check; e.g. left
     * 10, top 5, stride 40 maps (12, 7) to 2*40 + 2 = 82.
     */
    public final int pixelOffset(int x, int y) {

        // Bias axis
        y -= bounds.top;
        x -= bounds.left;

        int offset = 0;

        // Handle multiple y because stride
        offset += y * stride;

        // Handle x offset
        offset += x;
        return offset;
    }
}
