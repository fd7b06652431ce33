/*
 * Integer codes for five image formats plus 0 for unsupported input, registered with display names
 * through a SimpleEnum registrar when the class loads.
 */
package com.aspose.drawing.internal.imageformats;

import com.aspose.drawing.system.Enum;

public final class ImageFormat2 extends Enum {
    /**
     * Zero is the default value of an int field, so a code that was never set reads as
     * unsupported.
     */
    public final static int unsupported = 0;
    static { Enum.register(new ImageFormatConstants()); }
    public final static int bmp = 1;

    public final static int jpeg = 2;

    public final static int png = 3;

    public final static int gif = 4;

    public final static int tiff = 5;

    private ImageFormat2() {
        // only constants should be used
    }

    private final static class ImageFormatConstants extends Enum.SimpleEnum

    {

        ImageFormatConstants()

        {

            super(ImageFormat2.class, Integer.class);

            addConstant("Unsupported", (long) unsupported);

            addConstant("Bmp", (long) bmp);

            addConstant("Jpeg", (long) jpeg);

            addConstant("Png", (long) png);

            addConstant("Gif", (long) gif);

            addConstant("Tiff", (long) tiff);

        }

    }



}
