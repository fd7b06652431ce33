/*
 * Defines the constants 0 and 1 and registers them under the names Normalize and Delete as a
 * simple, non-flag enumeration.
 */
package com.aspose.drawing.internal.pdfwriter;

public final class NormalizeMode extends com.aspose.drawing.system.Enum {
    public static final int normalize = 0;
    public static final int delete = 1;

    static {
        register(new NormalizeModeInfo());
    }

    private NormalizeMode() {
    }

    private static final class NormalizeModeInfo extends SimpleEnum {
        NormalizeModeInfo() {
            super(NormalizeMode.class, Integer.class);
            addConstant("Normalize", normalize);
            addConstant("Delete", delete);
        }
    }
}
