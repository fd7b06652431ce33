/*
 * Sample layout codes. TiffDecoder defaults to chunky and accepts RGB or CMYK only with chunky, so
 * planar images of those kinds are reported unsupported.
 */
package com.aspose.drawing.internal.bitmapcodec;

import com.aspose.drawing.system.Enum;

public final class TiffPlanarConfig extends Enum
{

    public static final int chunky = 1;
    public static final int planar = 2;

    private TiffPlanarConfig()
    {

    }

    static
    {
        Enum.register(new PlanarConfigEntries());
    }

    private static final class PlanarConfigEntries extends Enum.SimpleEnum
    {
        PlanarConfigEntries()
        {
            super(TiffPlanarConfig.class, Integer.class);
            addConstant("Chunky", (long) chunky);
            addConstant("Planar", (long) planar);
        }
    }
}
