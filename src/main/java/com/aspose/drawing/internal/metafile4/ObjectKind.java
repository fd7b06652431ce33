/*
 * Integer kind codes for metafile graphics objects, registered with the Enum base under readable
 * names. The IndexCounter classes report these codes through getIndex: BrushPenObject gives 1,
 * FontObject 6, PaletteObject 10 and CurrentObject 11.
 */
package com.aspose.drawing.internal.metafile4;

final class ObjectKind extends com.aspose.drawing.system.Enum {
    public static final int INVALID = 0;
    public static final int BRUSH = 1;
    public static final int PEN = 2;
    public static final int PATH = 3;
    public static final int REGION = 4;
    public static final int IMAGE = 5;
    public static final int FONT = 6;
    public static final int STRING_FORMAT = 7;
    public static final int IMAGE_ATTRIBUTES = 8;
    public static final int PATTERN_BRUSH = 9;
    public static final int PALETTE = 10;
    public static final int CURRENT = 11;

    private static final class ObjectKindRegistry extends com.aspose.drawing.system.Enum.SimpleEnum
    {
        ObjectKindRegistry()
        {
            super(ObjectKind.class, Integer.class);

            addConstant("Invalid", 0L);
            addConstant("Brush", 1L);
            addConstant("Pen", 2L);
            addConstant("Path", 3L);
            addConstant("Region", 4L);
            addConstant("Image", 5L);
            addConstant("Font", 6L);
            addConstant("StringFormat", 7L);
            addConstant("ImageAttributes", 8L);
            addConstant("PatternBrush", 9L);
            addConstant("Palette", 10L);
            addConstant("Current", 11L);
        }
    }

    static
    {
        // Runs once when the class loads, pairing each name with the number of its matching
        // constant.
        register(new ObjectKindRegistry());
    }

    private ObjectKind() {
    }
}
