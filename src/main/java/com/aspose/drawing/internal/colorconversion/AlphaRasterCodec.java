/*
 * Turns decoded TIFF raster bytes into the pixel buffer the base processor reads. CMYK pixels that
 * carry a fifth alpha byte are flattened onto a fixed CMYK background. The constructor converts
 * the tag set's RGB background color to CMYK once. processBytes then either passes BGRA32 data
 * through untouched or blends each five-byte pixel into a four-byte CMYK one, recording the buffer
 * size in pixelDataLength.
 */
package com.aspose.drawing.internal.colorconversion;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.imaging2.ArgbColor;
import com.aspose.drawing.internal.imaging2.ColorModel;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.rasterio.decoding.RasterDataProcessor;
import com.aspose.drawing.internal.tiff6.TiffTagSet;
import com.aspose.drawing.internal.uri.MathUtil;

public class AlphaRasterCodec extends RasterDataProcessor {
    /**
     * The background color.
     */
    private final byte[] background;

    /**
     * The image create options.
     */
    private final ImageCreateOptions source;

    public AlphaRasterCodec(TiffTagSet tagSet, int width, int height, int bitsPerSample, ImageCreateOptions options,
                            final MemoryScope memoryScope) {
        // With no options the processor is told each pixel has four channels, and processBytes
        // then takes the CMYKA path.
        super(
                tagSet,
                width,
                height,
                bitsPerSample,
                options != null ? options.getFilter().getChannelCount() : 4,
                memoryScope);

        // Save the image options.
        source = options;

        // Create the background color.
        background = computeBackground(tagSet.getBackgroundColor());
    }

    /**
     * Source holds five bytes per pixel in C, M, Y, K, A order and target receives four, so target
     * must be at least source.length / 5 * 4 bytes long.
     */
    private static void blendWithBackground(final byte[] source, final byte[] target, final byte[] background) {
        for (int i = 0, j = 0; i < source.length; i += 5) {
            int a = source[i + 4];
            int c = source[i];
            int m = source[i + 1];
            int y = source[i + 2];
            int k = source[i + 3];
            // Alpha is read as a signed byte, so -1 means 255 and the color is copied unchanged,
            // while 0 shows only the background. Otherwise each channel is c*a/255 +
            // bg*(255-a)/255; for a = 128, c = 200 and a background channel of 0 this gives about
            // 100.
            switch (a) {
                // Fully opaque.
                case -1:
                    target[j++] = (byte) c;
                    target[j++] = (byte) m;
                    target[j++] = (byte) y;
                    target[j++] = (byte) k;
                    break;
                case 0:
                    target[j++] = background[0];
                    target[j++] = background[1];
                    target[j++] = background[2];
                    target[j++] = background[3];
                    break;
                default:
                    final double alpha = (a & 0xff) / 255D;
                    final double beta = (~a & 0xff) / 255D;
                    target[j++] = TypeHelper.toByte((c & 0xff) * alpha + (background[0] & 0xff) * beta);
                    target[j++] = TypeHelper.toByte((m & 0xff) * alpha + (background[1] & 0xff) * beta);
                    target[j++] = TypeHelper.toByte((y & 0xff) * alpha + (background[2] & 0xff) * beta);
                    target[j++] = TypeHelper.toByte((k & 0xff) * alpha + (background[3] & 0xff) * beta);
                    break;
            }
        }
    }

    /**
     * Converts RGB to CMYK by taking each channel's complement, pulling the shared minimum out as
     * K and rescaling the rest by 1 - K. Pure red (255, 0, 0) gives C = 0, M = 1, Y = 1, K = 0,
     * stored as 0, 255, 255, 0.
     */
    private static byte[] computeBackground(final ArgbColor backgroundColor) {
        // Calculate the CMYK components.
        double c = 1.0d - (backgroundColor.getRed() & 0xff) / 255.0d;
        double m = 1.0d - (backgroundColor.getGreen() & 0xff) / 255.0d;
        double y = 1.0d - (backgroundColor.getBlue() & 0xff) / 255.0d;
        double k = MathUtil.min(MathUtil.min(c, m), y);
        // For black or near-black, 1 - K is close to zero, so C, M and Y are set to 0 rather than
        // divided by it.
        if (MathUtil.abs(k - 1.0d) < 0.001d) {
            c = m = y = 0;
        } else {
            c = (c - k) / (1.0d - k);
            m = (m - k) / (1.0d - k);
            y = (y - k) / (1.0d - k);
        }

        // Convert to byte values.
        byte[] result = new byte[4];
        // Each value is scaled to 0..255 and clamped before it becomes a byte.
        result[0] = TypeHelper.toByte(MathUtil.max(0.0d, MathUtil.min(255.0d, 255.0d * c)));
        result[1] = TypeHelper.toByte(MathUtil.max(0.0d, MathUtil.min(255.0d, 255.0d * m)));
        result[2] = TypeHelper.toByte(MathUtil.max(0.0d, MathUtil.min(255.0d, 255.0d * y)));
        result[3] = TypeHelper.toByte(MathUtil.max(0.0d, MathUtil.min(255.0d, 255.0d * k)));

        return result;
    }

    @Override
    protected void processBytes(byte[] data, int offset, int count) {
        // Check the pixel format.
        if (source != null && ColorModel.areEqual(source.getFilter(), ColorModel.bgra32())) {
            // BGRA32 data is used as is, so pixelData refers to the caller's own array.
            pixelData = data;
        } else if (source == null || ColorModel.areEqual(source.getFilter(), ColorModel.getCmyka())) {
            // Create the corresponding buffer.
            pixelData = new byte[(data.length / 5 * 4)];
            blendWithBackground(data, pixelData, background);
        }

        pixelDataLength = pixelData.length;
    }

    @Override
    protected void processInts(int[] data, int offset, int count) {
        // Only byte input is handled; integer sample data is rejected.
        throw new NotImplementedException();
    }
}
