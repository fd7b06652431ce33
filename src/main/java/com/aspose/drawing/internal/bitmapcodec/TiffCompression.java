/*
 * Lists TIFF compression codes as int constants and registers them by name with Enum on class
 * initialization. TiffDecoder compares its parsed compression tag against them, and TiffEncoder
 * maps five of them to encoder compression values.
 */
package com.aspose.drawing.internal.bitmapcodec;

import com.aspose.drawing.system.Enum;

public final class TiffCompression extends Enum
{

    public static final int none = 1;
    public static final int rle = 2;
    public static final int lzw = 5;
    public static final int ccitt3 = 3;
    public static final int ccitt4 = 4;
    public static final int jpeg = 6;
    public static final int packBits = 32773;

    private TiffCompression()
    {

    }

    static
    {
        Enum.register(new CompressionEntries());
    }

    private static final class CompressionEntries extends Enum.SimpleEnum
    {
        CompressionEntries()
        {
            super(TiffCompression.class, Integer.class);
            addConstant("None", (long) none);
            addConstant("Rle", (long) rle);
            addConstant("Lzw", (long) lzw);
            addConstant("Ccitt3", (long) ccitt3);
            addConstant("Ccitt4", (long) ccitt4);
            addConstant("Jpeg", (long) jpeg);
            addConstant("PackBits", (long) packBits);
        }
    }
}
