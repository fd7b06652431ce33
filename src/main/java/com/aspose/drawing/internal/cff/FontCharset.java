package com.aspose.drawing.internal.cff;

import com.aspose.drawing.system.Enum;

/**
 Specifies a constant for character sets of Charsets table.
 */
public final class FontCharset extends Enum {

    /**
     Symbol character set.
     */
    public static final int SYMBOL = 0;

    /**
     UCS-2 character set.
     */
    public static final int UCS2 = 1;

    /**
     Shift JIS character set.
     */
    public static final int SHIFT_JIS = 2;

    /**
     PRC character set.
     */
    public static final int PRC = 3;

    /**
     Big Five character set.
     */
    public static final int BIG_FIVE = 4;

    /**
     Johab character set.
     */
    public static final int JOHAB = 5;

    /**
     UCS-4 character set.
     */
    public static final int UCS4 = 6;

    static {
        // The registered values repeat the int fields above and are kept separately, so both
        // places must change together.
        Enum.register(new Enum.SimpleEnum(FontCharset.class, Integer.class) {
            {
                addConstant("Symbol", 0L);
                // The registered name differs from the field name: "ShiftJIS" is used here, but
                // the field is SHIFT_JIS.
                addConstant("UCS2", 1L);
                addConstant("ShiftJIS", 2L);
                addConstant("PRC", 3L);
                addConstant("BigFive", 4L);
                addConstant("Johab", 5L);
                addConstant("UCS4", 6L);
            }
        });
    }

    /**
     Initializes a new instance of the FontCharset enumeration.
     */
    private FontCharset() {
    }
}
