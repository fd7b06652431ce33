/*
 * Ink set codes. TiffDecoder defaults to cmyk and accepts CMYK images only when the ink set tag
 * equals cmyk or is absent.
 */
package com.aspose.drawing.internal.bitmapcodec;

import com.aspose.drawing.system.Enum;

public final class TiffInkSet extends Enum
{

    public static final int cmyk = 1;
    public static final int notCmyk = 2;

    private TiffInkSet()
    {

    }

    static
    {
        Enum.register(new InkSetEntries());
    }

    private static final class InkSetEntries extends Enum.SimpleEnum
    {
        InkSetEntries()
        {
            super(TiffInkSet.class, Integer.class);
            addConstant("Cmyk", (long) cmyk);
            addConstant("NotCmyk", (long) notCmyk);
        }
    }
}
