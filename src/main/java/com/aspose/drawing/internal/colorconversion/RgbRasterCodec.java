package com.aspose.drawing.internal.colorconversion;

import com.aspose.drawing.internal.imaging2.ColorModel;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.geometry2.StreamHelper;
import com.aspose.drawing.system.io.Stream;

/**
 * Used for streams that have a palette. Each pixel is packed as three bytes in R, G, B order, and
 * alpha is not sent to the converter.
 */
public class RgbRasterCodec extends RasterCodec {
    /**
     * Initializes a new instance of the <see cref="RgbRasterCodec"/> class.
     */
    public RgbRasterCodec(final Stream stream, final RenderContext settings, final RectangleInt region,
                          final boolean enabled) {
        super(stream, settings, region, enabled);
    }

    /**
     * Gets the chunk pixel format.
     *
     * @return The pixel format of the chunk.
     */
    @Override
    protected ColorModel getFormat() {
        return ColorModel.bgr24();
    }

    /**
     * Packs the pixel chunk to a byte array.
     *
     * @param pixels The pixels.
     * @param start  The start offset.
     * @param length The data length.
     * @param target The target buffer.
     * @return The data in bytes.
     */
    @Override
    protected byte[] packRows(final int[] pixels, int start, final int length, final byte[] target) {
        // Iterate through the pixels.
        int offset = 0;
        // Only the length pixels that follow start are packed, from offset 0 of target.
        for (int index = start; index < start + length; index++) {
            // Get the RGB color components.
            final int pixel = pixels[index];
            final int r = (pixel >> 16) & 0xFF;
            final int g = (pixel >> 8) & 0xFF;
            final int b = pixel & 0xFF;

            // Write the color component.
            target[offset++] = (byte) r;
            target[offset++] = (byte) g;
            target[offset++] = (byte) b;
        }

        return target;
    }

    /**
     * Checks whether the given stream is of the correct type.
     *
     * @param stream The stream.
     * @return True if stream is of the correct type.
     */
    @Override
    protected boolean isSupportedStream(final Stream stream) {
        // Palette streams are the only ones this codec accepts. Any other stream leaves the
        // instance inactive.
        return StreamHelper.hasPalette(stream);
    }

    /**
     * Unlike the base class, this override keeps each pixel's existing alpha instead of forcing it
     * to 0xFF.
     */
    @Override
    protected void unpackRows(final int[] pixels, int start, final byte[] rows) {
        final int length = pixelFormat.getBytesPerPixel();
        for (int i = 0; i < rows.length; i += length) {
            // Keep the alpha byte, replace the color bytes.
            pixels[start] &= ~0xFFFFFF;
            pixels[start] |= ((rows[i] & 0xFF) << 16) | ((rows[i + 1] & 0xFF) << 8) | (rows[i + 2] & 0xFF);
            start++;
        }
    }
}
