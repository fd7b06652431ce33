package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.io2.Marshal;

/**
 * Int raster whose pixels always carry alpha 0xFF. Pixel arrays passed to the constructors are
 * rewritten in place by makeOpaque.
 */
public class OpaqueIntBitmap extends IntRaster2 {
    /**
     * Initializes a new instance of the OpaqueIntBitmap class.
     *
     * @param width  Width in pixels.
     * @param height Height in pixels.
     */
    public OpaqueIntBitmap(int width, int height) {
        super(width, height, 1);
        makeOpaque(getPalette());
    }

    /**
     * Initializes a new instance of the OpaqueIntBitmap class.
     *
     * @param width  Width in pixels.
     * @param height Height in pixels.
     * @param pixels Pixel data, made opaque in place.
     */
    public OpaqueIntBitmap(int width, int height, int[] pixels) {
        super(width, height, width, makeOpaque(pixels), 1);
    }

    /**
     * Initializes a new instance of the OpaqueIntBitmap class.
     *
     * @param width  Width in pixels.
     * @param height Height in pixels.
     * @param stride Row stride in pixels.
     * @param pixels Pixel data, made opaque in place.
     */
    public OpaqueIntBitmap(int width, int height, int stride, int[] pixels) {
        super(width, height, stride, makeOpaque(pixels), 1);
    }

    /**
     * Creates opaque version of pixels.
     *
     * @param pixels Source
     * @return Opaque version of pixels
     */
    private static int[] makeOpaque(int[] pixels) {
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = toOpaque(pixels[i]);
        }

        return pixels;
    }

    /**
     * Adds alpha to pixel
     *
     * @param source source pixel
     * @return Opaque pixel
     */
    private static int toOpaque(int source) {
        // Sets the alpha byte to 0xFF and leaves RGB unchanged, e.g. 0x00123456 becomes
        // 0xFF123456. The long round trip keeps the same int bits.
        return (int) Integer.toUnsignedLong(source | 0xFF000000);
    }

    @Override
    public PaletteRaster withPalette(int width, int height, int stride, int[] pixels) {
        return new OpaqueIntBitmap(width, height, stride, pixels);
    }

    /**
     * Copies specified row into the unmanaged memory in RGB format.
     *
     * @param x      Column index from the left.
     * @param y      Row index from the top.
     * @param width  Width of the stride, measured in pixels.
     * @param dest   Destination
     * @param offset Offset where to store result data in destination
     */
    @Override
    public void copyStrideToUnmanaged(int x, int y, int width, com.aspose.drawing.internal.uri.ByteBuffer2 dest, int offset) {
        // x must lie in [0, width), y in [0, height), and the row must end at or before the
        // bitmap's right edge.
        if (x >= getWidth() || x < 0) {
            throw new ArgumentException("x");
        }

        if (y >= getHeight() || y < 0) {
            throw new ArgumentException("y");
        }

        if (x + width > getWidth()) {
            throw new ArgumentException("width");
        }

        // copy pixels
        int pixelIndex = getPixelIndex(x, y);
        int[] pixels = getPalette();

        // Each pixel writes 3 bytes in blue, green, red order and drops alpha, e.g. 0xFF112233
        // becomes 33 22 11. The destination needs width * 3 bytes from offset.
        for (int i = 0, k = 0; i < width; i++, k += 3) {
            // get pixel
            int pixel = pixels[pixelIndex + i];

            // pack opaque pixel
            Marshal.writeByteAt(dest, offset + k, (byte) (pixel & 0xFF));
            Marshal.writeByteAt(dest, offset + k + 1, (byte) ((pixel >> 8) & 0xFF));
            Marshal.writeByteAt(dest, offset + k + 2, (byte) ((pixel >> 16) & 0xFF));
        }
    }

    /**
     * Copies specified row from the unmanaged memory in RGB format.
     *
     * @param x      Column index from the left.
     * @param y      Row index from the top.
     * @param width  Width of the row, measured in pixels.
     * @param src    Source
     * @param offset Offset where to get source data
     */
    @Override
    public void copyStrideFromUnmanaged(int x, int y, int width, com.aspose.drawing.internal.uri.ByteBuffer2 src, int offset) {
        if (x >= getWidth() || x < 0) {
            throw new ArgumentException("x");
        }

        if (y >= getHeight() || y < 0) {
            throw new ArgumentException("y");
        }

        if (x + width > getWidth()) {
            throw new ArgumentException("width");
        }

        // copy pixels
        int pixelIndex = getPixelIndex(x, y);

        for (int i = 0, k = 0; i < width; i++, k += 3) {
            // The mask keeps bytes of 0x80 and above from sign-extending into the higher channels.
            int b = Marshal.readByteAt(src, offset + k) & 0xFF;
            int g = Marshal.readByteAt(src, offset + k + 1) & 0xFF;
            int r = Marshal.readByteAt(src, offset + k + 2) & 0xFF;
            // Rebuilds the pixel from B, G, R bytes with alpha forced to 0xFF, e.g. bytes 33 22 11
            // become 0xFF112233, so loaded rows stay opaque.
            int val = (int) Integer.toUnsignedLong(b | g << 8 | r << 16 | 0xff000000);
            getPalette()[pixelIndex + i] = val;
        }
    }
}
