package com.aspose.drawing.internal.cff;

import com.aspose.drawing.internal.uri.FlagsAttribute;
import com.aspose.drawing.system.Enum;

/**
 Contains a list of glyph flags.
 */
@FlagsAttribute
public final class GlyphFlag extends Enum {

    /**
     Undefined.
     */
    public static final int UNDEFINED = 0;

    /**
     This is on curve.
     */
    public static final int ON_CURVE = 1;

    /**
     This has an abscissa that fits in a byte.
     */
    public static final int X_SHORT = 2;

    /**
     This has an ordinate that fits in a byte.
     */
    public static final int Y_SHORT = 4;

    /**
     If set, the next byte (read as unsigned) specifies
     the number of additional times this flag byte is to be repeated.
     */
    public static final int REPEAT = 8;

    /**
     This abscissa is the same as the previous one.
     */
    public static final int X_SAME = 16;

    /**
     This ordinate is the same as the previous one.
     */
    public static final int Y_SAME = 32;

    /**
     Reserved.
     */
    public static final int RESERVED_1 = 64;

    /**
     Reserved.
     */
    public static final int RESERVED_2 = 128;

    static {
        // FlaggedEnum is used because each value is a single bit from 1 to 128, and bits combine
        // with OR; for example, ON_CURVE | X_SHORT is 3.
        Enum.register(new Enum.FlaggedEnum(GlyphFlag.class, Integer.class) {
            {
                // UNDEFINED is 0, the value with no bit set, so it cannot be tested for with a
                // bitwise AND.
                addConstant("UNDEFINED", 0L);
                addConstant("ONCURVE", 1L);
                addConstant("XSHORT", 2L);
                addConstant("YSHORT", 4L);
                addConstant("REPEAT", 8L);
                addConstant("XSAME", 16L);
                addConstant("YSAME", 32L);
                addConstant("Reserved1", 64L);
                addConstant("Reserved2", 128L);
            }
        });
    }

    /**
     Initializes a new instance of the GlyphFlag enumeration.
     */
    private GlyphFlag() {
    }
}
