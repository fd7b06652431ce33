package com.aspose.drawing.internal.icons;

import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.RectangleInt;

/**
 * Raster source for 1-bit-per-pixel indexed pixel data.
 *
 * <p>Stores a packed 1-bit per pixel bitmap buffer, delegating pixel copy operations
 * to {@link IndexedPixelWriter} and pixel decoding to {@link Bw1BppIndexedDecoder}.</p>
 */
public class Bw1BppIndexedPainter extends RasterSource {
    /** 1-bit-per-pixel bitmap buffer with LSB-first packing within each byte. */
    private byte[] pixelData;

    /**
     * Returns the 1-bit-per-pixel bitmap buffer.
     *
     * @return packed 1-bit pixel data
     */
    public byte[] getPixelData() {
        // The stored array itself is returned, so changes made by a caller affect this source.
        return pixelData;
    }

    /**
     * Sets the 1-bit-per-pixel bitmap buffer.
     *
     * @param value packed 1-bit pixel data
     */
    public void setPixelData(final byte[] value) {
        // Bytes must be packed least significant bit first, which is the order
        // Bw1BppIndexedDecoder expands them in.
        pixelData = value;
    }

    /**
     * Copies pixel data from this source into the destination region using
     * indexed writer support for the requested pixel format.
     *
     * @param bounds      rectangle within the source bitmap
     * @param destination target pixel buffer
     * @param cellBounds  rectangle within the destination buffer
     * @param parent      target image format options
     * @param imgFrame    read/write coordinate adapter
     * @param cellFrom    starting offset into destination
     */
    @Override
    public void drawInto(final RectangleInt bounds, final byte[] destination, final RectangleInt cellBounds, ImageCreateOptions parent, Object imgFrame, int cellFrom) {
        // getTransparentIndex fills the writer's first argument, the same slot
        // renderPatternIndexed passes the pattern alpha in. A new writer is created on every call.
        new IndexedPixelWriter(
                getTransparentIndex()
                , getPixelData(), getBounds()
                , parent, imgFrame, cellFrom
        ).writePackedPixels(
                bounds, destination, cellBounds
        );
    }

    /**
     * Reads decoded pixels in the specified rectangle.
     *
     * @param bounds rectangle to read
     * @param hints  optional colour palette
     * @return array of ARGB pixel values
     */
    @Override
    public int[] readPixels(final RectangleInt bounds, final ColorPalette2 hints) {
        // Each call builds a new decoder, so the expansion table is rebuilt for the given hints.
        // Null or empty pixel data throws here.
        return new Bw1BppIndexedDecoder(getTransparentIndex(), getPixelData(), getBounds(), hints).readPixels(bounds);
    }
}
