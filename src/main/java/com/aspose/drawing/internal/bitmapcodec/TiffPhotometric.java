/*
 * Photometric interpretation codes, registered by name with Enum. TiffDecoder compares its parsed
 * tag with these to decide which support check can apply.
 */
package com.aspose.drawing.internal.bitmapcodec;

import com.aspose.drawing.system.Enum;

public final class TiffPhotometric extends Enum
{

    public static final int whiteIsZero = 0;
    public static final int blackIsZero = 1;
    public static final int rgb = 2;
    public static final int rgbPalette = 3;
    public static final int transparencyMask = 4;
    public static final int cmyk = 5;
    public static final int ycbcr = 6;
    public static final int cielab = 8;
    /**
     * TiffDecoder starts with this value, so a file lacking the tag fails every support check. No
     * check there accepts ycbcr, cielab or transparencyMask either.
     */
    public static final int unspecified = 32767;

    private TiffPhotometric()
    {

    }

    static
    {
        Enum.register(new PhotometricEntries());
    }

    private static final class PhotometricEntries extends Enum.SimpleEnum
    {
        PhotometricEntries()
        {
            super(TiffPhotometric.class, Integer.class);
            addConstant("WhiteIsZero", (long) whiteIsZero);
            addConstant("BlackIsZero", (long) blackIsZero);
            addConstant("Rgb", (long) rgb);
            addConstant("RgbPalette", (long) rgbPalette);
            addConstant("TransparencyMask", (long) transparencyMask);
            addConstant("Cmyk", (long) cmyk);
            addConstant("Ycbcr", (long) ycbcr);
            addConstant("Cielab", (long) cielab);
            addConstant("Unspecified", (long) unspecified);
        }
    }
}
