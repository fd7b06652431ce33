/*
 * Integer codes for color modes, registered with display names through a SimpleEnum registrar when
 * the class loads, so the base Enum can map between names and values.
 */
package com.aspose.drawing.internal.imageformats;

import com.aspose.drawing.system.Enum;

public final class ColorMode extends Enum {
    public final static int argb = 0;
    static { Enum.register(new ColorModeRegistrar()); }
    public final static int rgb = 1;

    public final static int cmyk = 2;

    public final static int bw = 3;

    public final static int indexed8bpp = 4;

    private ColorMode() { }

    private final static class ColorModeRegistrar extends Enum.SimpleEnum

    {

        ColorModeRegistrar()

        {

            super(ColorMode.class, Integer.class);

            addConstant("Argb", (long) argb);

            addConstant("Rgb", (long) rgb);

            addConstant("Cmyk", (long) cmyk);

            addConstant("Bw", (long) bw);

            addConstant("Indexed8bpp", (long) indexed8bpp);

        }

    }



}
