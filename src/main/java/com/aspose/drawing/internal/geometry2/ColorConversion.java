package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.color.ColorTransform;
import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

/**
 * Brings pixels decoded in the colour space of an embedded ICC profile into sRGB, and hands out the
 * default RGB profile for the CMYK conversions.
 */
public final class ColorConversion
{
    private static final ColorConversion INSTANCE = new ColorConversion();

    private ColorConversion()
    {
    }

    public static ColorConversion getInstance()
    {
        return INSTANCE;
    }

    /**
     * @return a new stream over the default RGB (sRGB) profile
     */
    public Stream getProfile()
    {
        return IccProfiles.getRgbProfile().openStream();
    }

    /**
     * Converts ARGB pixels in place from the colour space of the given RGB profile to sRGB. Alpha
     * is kept; channels are rounded and clamped to 0..255.
     *
     * @param iccProfile the embedded profile, read from its start
     * @param pixels the pixels
     * @param offset the index of the first pixel to convert
     * @param length the number of pixels to convert
     */
    public static void convertPixels(MemoryStream iccProfile, int[] pixels, int offset, int length)
    {
        iccProfile.setPosition(0);
        ColorTransform transform = new ColorTransform(iccProfile, INSTANCE.getProfile());
        float[] input = new float[3];
        float[] output = new float[3];
        for (int i = offset; i < offset + length; i++)
        {
            int argb = pixels[i];
            input[0] = ((argb >> 16) & 0xFF) / 255f;
            input[1] = ((argb >> 8) & 0xFF) / 255f;
            input[2] = (argb & 0xFF) / 255f;
            transform.transformFloat(input, output);
            pixels[i] = (argb & 0xFF000000) | (toByte(output[0]) << 16) | (toByte(output[1]) << 8) | toByte(output[2]);
        }
    }

    private static int toByte(float value)
    {
        return Math.max(0, Math.min(255, Math.round(value * 255f)));
    }
}
