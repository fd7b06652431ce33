/*
 * Integer constants for file access modes, Write 0 and Read 1. A static block registers them with
 * the Enum base through a nested SimpleEnum that pairs each name with its value.
 */
package com.aspose.drawing.internal.encoding2;

import com.aspose.drawing.system.Enum;

/**
 * Enum-styled constants class
 */
public final class FileAccess extends Enum {
    private FileAccess() {
    }

    public static final int Write = 0;

    public static final int Read = 1;

    static {
        register(new FileAccess.Constants());
    }

    private static final class Constants extends Enum.SimpleEnum {
        Constants() {
            super(FileAccess.class, Integer.class);
            addConstant("Write", Write);
            addConstant("Read", Read);
        }
    }
}
