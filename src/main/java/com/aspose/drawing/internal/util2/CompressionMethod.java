/*
 * Holds the integer codes for the two compression kinds, 0 and 1, and registers their display
 * names "Deflate" and "Zlib" with the enum registry when the class loads.
 */
package com.aspose.drawing.internal.util2;

/**
 * Specifies the types of compression.
 */
public final class CompressionMethod extends com.aspose.drawing.system.Enum {


    private static final class CompressionMethodRegistry extends com.aspose.drawing.system.Enum.SimpleEnum {
        CompressionMethodRegistry() {
            super(CompressionMethod.class, Integer.class);
             addConstant("Deflate", deflate);
             addConstant("Zlib", zlib);
        }
    }


    public static final int deflate  = 0;
    public static final int zlib = 1;

    private CompressionMethod() {
    }

    static {
        com.aspose.drawing.system.Enum.register(new CompressionMethodRegistry());
    }
}
