/*
 * Integer codes for why a BackgroundJob failed: NONE, or OUT_OF_MEMORY_ERROR and SYSTEM_ERROR as
 * set by release. The static block registers each code with its display name.
 */
package com.aspose.drawing.internal.jobs;

import com.aspose.drawing.system.Enum;

public final class ErrorKind extends Enum {
    public static final int NONE = 0;
    public static final int OUT_OF_MEMORY_ERROR = 1;
    public static final int SYSTEM_ERROR = 2;

    private ErrorKind() {
    }

    static {
        register(new ErrorKindConstants());
    }

    private static final class ErrorKindConstants extends Enum.SimpleEnum {
        ErrorKindConstants() {
            super(ErrorKind.class, Integer.class);
            addConstant("None", NONE);
            addConstant("OutOfMemoryError", OUT_OF_MEMORY_ERROR);
            addConstant("SystemError", SYSTEM_ERROR);
        }
    }
}
