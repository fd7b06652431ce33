/*
 * Static integer conversions between 8-bit RGB and CMYK, reading from and writing into arrays the
 * caller supplies.
 */
package com.aspose.drawing.internal.pixelconvert;

import java.util.Arrays;

final class CmykConverter
{
    private CmykConverter()
    {
        // Empty constructor for utility class
    }

    static void rgbToCmyk(int[] rgb, int[] cmyk)
    {
        // K is 255 minus the brightest channel; for example, rgb (255,128,0) gives k 0.
        int k = Math.min(Math.min(255 - rgb[2], 255 - rgb[1]), 255 - rgb[0]);

        // At k 255 (pure black) the divisor 255-k would be zero, so cyan, magenta and yellow are
        // set to 0 instead.
        if (k < 255)
        {
            int c1 = 255 * (255 - rgb[0] - k) / (255 - k);
            int m1 = 255 * (255 - rgb[1] - k) / (255 - k);
            int y1 = 255 * (255 - rgb[2] - k) / (255 - k);
            cmyk[0] = c1;
            cmyk[1] = m1;
            cmyk[2] = y1;
        }
        else
        {
            Arrays.fill(cmyk, 0, 3, 0);
        }

        cmyk[3] = k;
    }

    //cmyk -> rgb
    static void cmykToRgb(int[] cmyk, int[] rgb)
    {
        // Each channel is (255-c)*(255-k)/255 rounded to nearest; for example, c 0 and k 128 give
        // 32385, which is 127 with remainder 0, so 127.
        rgb[0] = (255 - cmyk[0]) * (255 - cmyk[3]);
        int rem = rgb[0] % 255;
        rgb[0] = rgb[0] / 255 + (rem > 127 ? 1 : 0);
        rgb[1] = (255 - cmyk[1]) * (255 - cmyk[3]);
        rem = rgb[1] % 255;
        rgb[1] = rgb[1] / 255 + (rem > 127 ? 1 : 0);
        rgb[2] = (255 - cmyk[2]) * (255 - cmyk[3]);
        rem = rgb[2] % 255;
        rgb[2] = rgb[2] / 255 + (rem > 127 ? 1 : 0);
    }
}
