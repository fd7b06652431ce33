/*
 * Lists the kinds of object an EMF+ object record can carry as byte codes 0 through 9. It also
 * registers a SimpleEnum descriptor that pairs each code with a name and declares Byte as the
 * underlying type.
 */
package com.aspose.drawing.internal.gdiplus;

/**
 * Specifies the type of EMF+ object record.
 *
 */
public final class ObjectType extends com.aspose.drawing.system.Enum {
    /**
     * Zero is the invalid kind, so a type byte left at zero matches no real object kind.
     */
    public static final byte invalid = 0;

    public static final byte brush = 1;

    public static final byte pen = 2;

    public static final byte path = 3;

    public static final byte region = 4;

    public static final byte image = 5;

    public static final byte font = 6;

    public static final byte stringFormat = 7;

    public static final byte imageAttributes = 8;

    public static final byte customLineCap = 9;

    static {
        register(new ObjectTypeValues());
    }

    private ObjectType() {
    }

    private static final class ObjectTypeValues extends SimpleEnum {
        ObjectTypeValues() {
            // Each addConstant literal must equal its field above, because the two are written
            // separately.
            super(ObjectType.class, Byte.class);
            addConstant("ObjectTypeInvalid", 0);
            addConstant("ObjectTypeBrush", 1);
            addConstant("ObjectTypePen", 2);
            addConstant("ObjectTypePath", 3);
            addConstant("ObjectTypeRegion", 4);
            addConstant("ObjectTypeImage", 5);
            addConstant("ObjectTypeFont", 6);
            addConstant("ObjectTypeStringFormat", 7);
            addConstant("ObjectTypeImageAttributes", 8);
            addConstant("ObjectTypeCustomLineCap", 9);
        }
    }
}
