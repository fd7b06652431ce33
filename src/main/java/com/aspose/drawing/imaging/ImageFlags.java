/*
 * Defines integer bit-flag constants for the attributes of an image's pixel data and registers
 * them by name with the shared Enum registry when the class loads. Every value except None is a
 * distinct power of two, so flags combine with bitwise OR and are tested with AND.
 */
package com.aspose.drawing.imaging;

import com.aspose.drawing.internal.uri.FlagsAttribute;

/**
 * Specifies the attributes of the pixel data contained in an {@code Image} object.
 * 
 */
@FlagsAttribute
public final class ImageFlags extends com.aspose.drawing.system.Enum
{
    public static final int None = 0;
    
    public static final int Scalable = 1;
    
    public static final int HasAlpha = 2;
    
    public static final int HasTranslucent = 4;
    
    public static final int PartiallyScalable = 8;
    
    public static final int ColorSpaceRgb = 16;
    
    public static final int ColorSpaceCmyk = 32;
    
    public static final int ColorSpaceGray = 64;
    
    public static final int ColorSpaceYcbcr = 128;
    
    public static final int ColorSpaceYcck = 256;
    
    /**
     * The values 512 through 2048 are not used by any constant here.
     */
    public static final int HasRealDpi = 4096;
    
    public static final int HasRealPixelSize = 8192;
    
    public static final int ReadOnly = 65536;
    
    public static final int Caching = 131072;

    /**
     * The private constructor prevents instances; callers use only the static constants.
     */
    private ImageFlags()
    {
    }

    /**
     * Pairs each constant with its name for the flagged enumeration, with Integer as the value
     * type.
     */
    private static final class FlaggedConstants extends com.aspose.drawing.system.Enum.FlaggedEnum
    {
        FlaggedConstants()
        {
            super(ImageFlags.class, Integer.class);

            // For example, HasAlpha | ColorSpaceRgb is 2 + 16 = 18.
            addConstant("None", None);
            addConstant("Scalable", Scalable);
            addConstant("HasAlpha", HasAlpha);
            addConstant("HasTranslucent", HasTranslucent);
            addConstant("PartiallyScalable", PartiallyScalable);
            addConstant("ColorSpaceRgb", ColorSpaceRgb);
            addConstant("ColorSpaceCmyk", ColorSpaceCmyk);
            addConstant("ColorSpaceGray", ColorSpaceGray);
            addConstant("ColorSpaceYcbcr", ColorSpaceYcbcr);
            addConstant("ColorSpaceYcck", ColorSpaceYcck);
            addConstant("HasRealDpi", HasRealDpi);
            addConstant("HasRealPixelSize", HasRealPixelSize);
            addConstant("ReadOnly", ReadOnly);
            addConstant("Caching", Caching);
        }
    }

    /**
     * Runs once, when ImageFlags is initialized.
     */
    static
    {
        register(new FlaggedConstants());
    }
}
