package com.aspose.drawing.internal.cff;

import com.aspose.drawing.system.Enum;

/**
 Specifies a constant representing Unicode encoding.
 */
public final class UnicodeEncoding extends Enum {

    /**
     Default Unicode mapping.
     */
    public static final int DEFAULT = 0;

    /**
     Unicode 1.1 mapping.
     */
    public static final int VERSION_1_1 = 1;

    /**
     ISO 10646 mapping.
     */
    public static final int ISO10646 = 2;

    /**
     Unicode BMP mapping.
     */
    public static final int UNICODE_BMP = 3;

    /**
     Unicode non-BMP mapping.
     */
    public static final int UNICODE_NON_BMP = 4;

    /**
     Unicode variation sequences.
     */
    public static final int UNICODE_VARIATION_SEQUENCES = 5;

    /**
     Full Unicode coverage.
     */
    public static final int FULL_UNICODE_COVERAGE = 6;

    static {
        // The registered values repeat the int fields above and are kept separately, so adding or
        // renumbering a constant means changing both places.
        Enum.register(new Enum.SimpleEnum(UnicodeEncoding.class, Integer.class) {
            {
                // These registered names differ from the Java field names, for example
                // "Version1_1" for VERSION_1_1.
                addConstant("Default", 0L);
                addConstant("Version1_1", 1L);
                addConstant("ISO10646", 2L);
                addConstant("UnicodeBMP", 3L);
                addConstant("UnicodenonBMP", 4L);
                addConstant("UnicodeVariationSequences", 5L);
                addConstant("FullUnicodecoverage", 6L);
            }
        });
    }

    /**
     Initializes a new instance of the UnicodeEncoding enumeration.
     */
    private UnicodeEncoding() {
    }
}
