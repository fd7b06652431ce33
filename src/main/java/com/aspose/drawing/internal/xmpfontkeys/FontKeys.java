/*
 * Holds the qualified names, each with the stFnt prefix, of the fields of a Font structure. They
 * serve as keys when those fields are read or written, and the class cannot be instantiated.
 */
package com.aspose.drawing.internal.xmpfontkeys;

/**
 * Qualified names of the fields of the XMP Font structure.
 */
public final class FontKeys
{
    public static final String CHILD_FONTS = "stFnt:childFontFiles";

    public static final String COMPOSITE = "stFnt:composite";

    public static final String FILE_NAME = "stFnt:fontFileName";

    public static final String FONT_FACE = "stFnt:fontFace";

    public static final String FONT_FAMILY = "stFnt:fontFamily";

    public static final String FONT_NAME = "stFnt:fontName";

    public static final String FONT_TYPE = "stFnt:fontType";

    public static final String VERSION_STRING = "stFnt:versionString";

    private FontKeys()
    {
    }
}
