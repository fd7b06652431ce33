/*
 * Names three long codes for the kind of image data, 0 for unknown, 1 for bitmap and 2 for
 * metafile, and registers them with the Enum registry when the class is initialized. The class
 * cannot be instantiated.
 */
package com.aspose.drawing.internal.gdiplus;

/**
 * @skip
 */
public final class ImageDataType extends com.aspose.drawing.system.Enum {
    /**
     * @skip
     */
    public static final long ImageDataTypeUnknown = 0L;

    /**
     * @skip
     */
    public static final long ImageDataTypeBitmap = 1L;

    /**
     * @skip
     */
    public static final long ImageDataTypeMetafile = 2L;

    static {
        com.aspose.drawing.system.Enum.register(new ImageDataTypeConstants());
    }

    /**
     * Registers the codes as plain one-of values with Long as the value type. Unknown is
     * registered like any other code, at value 0.
     */
    private static final class ImageDataTypeConstants extends com.aspose.drawing.system.Enum.SimpleEnum {
        ImageDataTypeConstants() {
            super(ImageDataType.class, Long.class);
            addConstant("ImageDataTypeUnknown", ImageDataTypeUnknown);
            addConstant("ImageDataTypeBitmap", ImageDataTypeBitmap);
            addConstant("ImageDataTypeMetafile", ImageDataTypeMetafile);
        }
    }

    /**
     * Can not create object.
     */
    private ImageDataType() {
    }
}
