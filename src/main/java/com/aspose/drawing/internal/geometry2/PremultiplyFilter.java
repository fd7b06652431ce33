package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RectangleInt;

/**
 * Class is used for converting 32 bit ARGB pixels in the buffer to the same pixels, but where R, G and B channels are multiplied with pixel's alpha value.
 */
public class PremultiplyFilter implements PixelWriter {
    /**
     * The wrapped pixel writer.
     */
    private final PixelWriter inner;

    /**
     * Initializes a new instance of the {@code PremultiplyFilter} class.
     *
     * @param inner The wrapped pixel writer.
     */
    public PremultiplyFilter(PixelWriter inner) {
        this.inner = inner;
    }

    /**
     * Converts ARGB pixel.
     *
     * @param pixel ARGB pixel.
     * @return int. Converted pixel.
     */
    public static int premultiplyPixel(int pixel) {
        // The long mask keeps the shifted alpha in 0..255 instead of letting the sign extend.
        final int alpha = (int) ((pixel & 0xFFFFFFFFl) >> 24 & 0xFFFFFFFFl);
        int red = (int) ((pixel & 0xFFFFFFFFl) >> 16 & 0xFFFFFFFFl & 0xFFl & 0xFFFFFFFFl);
        int green = (int) ((pixel & 0xFFFFFFFFl) >> 8 & 0xFFFFFFFFl & 0xFFl & 0xFFFFFFFFl);
        int blue = pixel & 0xFF;
        // Opaque pixels stay unchanged; fully transparent pixels become 0 in every channel.
        if (alpha != 255) {
            if (alpha == 0) {
                return 0;
            }

            red = multiplyChannel(red, alpha);
            green = multiplyChannel(green, alpha);
            blue = multiplyChannel(blue, alpha);
        }

        return alpha << 24 | red << 16 | green << 8 | blue;
    }

    public static int multiplyChannel(int channel, int alpha) {
        // Rounded channel*alpha/255, e.g. channel 200 and alpha 128: t = 25728, (25728 + 100) >> 8
        // = 100.
        final int t = (channel * alpha) + 128;
        return (t + (t >> 8)) >> 8;
    }

    @Override
    public void write(RectangleInt rect, int[] pixels, IntPoint offset, IntPoint outViewportResized)
    {
        process(rect, pixels, offset, outViewportResized);
    }

    public void process(RectangleInt rect, final int[] pixels, IntPoint offset, IntPoint outViewportResized) {
        final long opaque = 0xFF000000l;

        inner.write(rect, pixels, offset, outViewportResized);
        for (int i = 0; i < pixels.length; i++) {
            // For an int pixel with alpha 255, sign extension to long still leaves exactly
            // 0xFF000000 after the mask.
            if ((pixels[i] & 0xFF000000l) != opaque) {
                pixels[i] = premultiplyPixel(pixels[i]);
            }
        }
    }
}
