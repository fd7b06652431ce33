/*
 * Defines integer codes for image file formats and pairs each code with a capitalized name in the
 * Enum registry. Callers pass the plain int values around, and the private constructor prevents
 * instances from outside the class.
 */
package com.aspose.drawing.internal.bitmapcodec;

import com.aspose.drawing.system.Enum;

public final class ImageFileType extends Enum
{

    public static final int unknown = 0;
    public static final int emf = 1;
    public static final int wmf = 2;
    public static final int pict = 3;
    public static final int jpeg = 4;
    public static final int png = 5;
    public static final int bmp = 6;
    public static final int gif = 7;
    public static final int tiff = 8;

    private ImageFileType()
    {

    }

    static
    {
        // Static final int fields are compile-time constants copied into callers, so reading them
        // does not run this registration by itself. The registration runs only when the class is
        // otherwise initialized.
        Enum.register(new FileTypeEntries());
    }

    /**
     * Enum entries for ImageFileType.
     */
    private static final class FileTypeEntries extends Enum.SimpleEnum
    {
        FileTypeEntries()
        {
            super(ImageFileType.class, Integer.class);
            addConstant("Unknown", (long) unknown);
            addConstant("Emf", (long) emf);
            addConstant("Wmf", (long) wmf);
            addConstant("Pict", (long) pict);
            addConstant("Jpeg", (long) jpeg);
            addConstant("Png", (long) png);
            addConstant("Bmp", (long) bmp);
            addConstant("Gif", (long) gif);
            addConstant("Tiff", (long) tiff);
        }
    }
}
