/*
 * Holds only an alpha channel, one byte per pixel, with rows padded to a 4-byte stride. Pixel data
 * moves in and out through Color32 objects, and row slicing is not implemented.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;

import java.util.Arrays;

/**
 * Provides read and write operations with pixels of alpha.
 */
public class AlphaSurface extends Raster
{
    private final int stride;
    private final byte[] pixels;

    public AlphaSurface(final int width, final int height) {
        super(width, height);
        // rows are aligned to a multiple of 4 bytes
        this.stride = width + 3 >> 2 << 2;
        // For example, a 5x2 surface has stride 8, so the buffer holds 16 bytes.
        this.pixels = new byte[this.stride * height];
    }

    public final int getStride() {
        return this.stride;
    }

    public final byte[] getPixels() {
        return this.pixels;
    }

    @Override
    public void writePixel(final byte alpha, final byte red, final byte green, final byte blue) {
        // Sets every byte of the surface to alpha; the colour arguments are ignored.
        Arrays.fill(this.pixels, alpha);
    }

    @Override
    public void writeRow(final int x, final int y, final Color32 color32) {
        final int pixelIndex = this.getPixelIndex(x, y);

        // Copies the stored alpha into color32 and sets its colour channels to 0.
        byte pixelR = 0, pixelG = 0, pixelB = 0, pixelA = this.pixels[pixelIndex];
        color32.setComponents(pixelA, pixelR, pixelG, pixelB);
    }

    @Override
    public void readRow(final int x, final int y, final Color32 color32) {
        final int pixelIndex = this.getPixelIndex(x, y);
        // Stores the alpha of color32 into the buffer; its colour channels are dropped.
        this.pixels[pixelIndex] = color32.getAlpha();
    }

    @Override
    public Raster sliceRows(final int y) {
        throw new NotImplementedException();
    }

    @Override
    public Raster sliceColumns(final int x) {
        throw new NotImplementedException();
    }

    @Override
    public int getPixelIndex(final int x, final int y) {
        // For example, (2, 1) with stride 8 gives index 10. There is no bounds check apart from
        // the array's own.
        return (y * this.stride + x);
    }
}
