/*
 * Holds a 32-bit-per-pixel image in an int array with a row stride in pixels, both kept in
 * inherited fields: depth is the stride and palette holds the pixels. The per-pixel and bulk
 * accessors convert pixels through ColorMath.colorToAlpha on the way in and
 * ColorMath.fromAlphaMask on the way out. The copyStride methods move stored values without
 * conversion. getPixelIndex gives the offset every accessor uses.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.io2.Marshal;
import com.aspose.drawing.internal.uri.ByteBuffer2;

/**
 * An 8888 32-bit pixel image.
 */
public class IntRaster extends PaletteRaster {

    public IntRaster(int w, int h) {
        super(w, h);

        // A buffer allocated here has a stride equal to the width, so rows have no padding.
        depth = getWidth();
        palette = new int[depth * h];
    }

    public IntRaster(int w, int h, int[] pixels) {
        this(w, h, w, pixels);
    }

    public IntRaster(int w, int h, int s, int[] pixels) {
        super(w, h);

        // The caller's array is adopted, not copied, so later writes through this raster change
        // it. It must hold at least stride times height ints; for example, stride 12 and height 5
        // need 60.
        if (s < w) {
            throw new ArgumentException("stride in pixels is less than width.");
        }

        if (pixels.length < s * h) {
            throw new ArgumentException("pixels array length is too small.");
        }

        depth = s;
        this.palette = pixels;
    }

    @Override
    public PaletteRaster withPalette(int w, int h, int s, int[] p) {
        return new IntRaster(w, h, s, p);
    }

    /**
     * Fill the whole pixel area with the given color.
     * Color is passed in as a-r-g-b bytes.
     */
    @Override
    public void writePixel(byte a, byte r, byte g, byte b) {
        // We turn this into one int32 so that we can write the
        // whole bitmap with int32 assignments instead of byte-size
        // writes.
        int color = ColorMath.colorToAlpha(ColorMath.packArgb(a, r, g, b));


        // The loop covers stride times height entries, so padding columns past the width are
        // filled too.
        for (int i = 0; i < depth * getHeight(); i++) {
            palette[i] = color;
        }
    }

    @Override
    public Raster sliceRows(int relativePosition) {
        return ImageTransform.rotate(this, relativePosition);
    }

    @Override
    public Raster sliceColumns(int relativePosition) {
        return ImageTransform.flip(this, relativePosition);
    }

    /**
     * Reads the stored pixel at column index and row position and sets it on buffer after
     * conversion; readRow below works in the write direction.
     */
    @Override
    public void writeRow(int index, int position, Color32 buffer) {
        int offset = getPixelIndex(index, position);
        buffer.setArgb(ColorMath.fromAlphaMask(palette[offset]));
    }

    @Override
    public void readRow(int index, int position, Color32 value) {
        int offset = getPixelIndex(index, position);
        palette[offset] = ColorMath.colorToAlpha(value.toArgb());
    }

    /**
     * Pixels are contiguous, so this offset is valid for get/setPixelInt().
     */
    @Override
    public int getPixelIndex(int pixelX, int pixelY) {
        // Example: with stride 12, pixel (3, 2) gives 2 * 12 + 3 = 27.
        return pixelY * depth + pixelX;
    }

    @Override
    public void getPixels(int[] pixels) {
        int w = getWidth();
        int h = getHeight();

        if (pixels.length < w * h) {
            throw new ArgumentException("pixels");
        }

        // Copies into a tightly packed array; with stride 12 and width 10, row 2 reads from offset
        // 24 and writes to offset 20.
        for (int row = 0; row < h; row++) {
            int rightOffset = getPixelIndex(0, row);
            int leftOffset = row * w;

            for (int column = 0; column < w; column++) {
                pixels[leftOffset + column] = ColorMath.fromAlphaMask(this.palette[rightOffset + column]);
            }
        }
    }

    @Override
    public void setPixels(int[] pixels) {
        int w = getWidth();
        int h = getHeight();

        if (pixels.length < w * h) {
            throw new ArgumentException("pixels");
        }

        for (int row = 0; row < h; row++) {
            int rightOffset = getPixelIndex(0, row);
            int leftOffset = row * w;

            for (int column = 0; column < w; column++) {
                this.palette[rightOffset + column] = ColorMath.colorToAlpha(pixels[leftOffset + column]);
            }
        }
    }

    @Override
    public void copyStrideToUnmanaged(int x, int y, int width, ByteBuffer2 buffer, int length) {
        if (x >= getWidth() || x < 0) {
            throw new ArgumentException("x");
        }

        if (y >= getHeight() || y < 0) {
            throw new ArgumentException("y");
        }

        if (x + width > getWidth()) {
            throw new ArgumentException("width");
        }

        int pixelPos = getPixelIndex(x, y);

        for (int i = 0; i < width; i++) {
            Marshal.writeIntAt(buffer, length + i * 4, palette[pixelPos + i]);
        }
    }

    @Override
    public void copyStrideFromUnmanaged(int x, int y, int width, ByteBuffer2 buffer, int length) {
        if (x >= getWidth() || x < 0) {
            throw new ArgumentException("x");
        }

        if (y >= getHeight() || y < 0) {
            throw new ArgumentException("y");
        }

        if (x + width > getWidth()) {
            throw new ArgumentException("width");
        }

        int pixelPos = getPixelIndex(x, y);

        for (int i = 0; i < width; i++) {
            palette[pixelPos + i] = Marshal.readIntAt(buffer, length + i * 4);
        }
    }

    /**
     * Unpacks the pixels into a tight width by height array through getPixels, converting each
     * one, and wraps the array in an OpaqueIntBitmap.
     */
    public final IntRaster2 toImage() {
        int[] image = new int[getWidth() * getHeight()];
        getPixels(image);
        return new OpaqueIntBitmap(getWidth(), getHeight(), image);
    }

}
