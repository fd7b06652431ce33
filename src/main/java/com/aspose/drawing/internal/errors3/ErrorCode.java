/*
 * Defines the error codes as int constants from 0 to 4. In a static initializer it registers a
 * SimpleEnum that maps each constant's name to its value, so the Enum base can convert between
 * names and numbers.
 */
package com.aspose.drawing.internal.errors3;

/**
 * The possible error codes.
 */
public final class ErrorCode extends com.aspose.drawing.system.Enum {

    /**
     * Unexpected error.
     */
    public static final int Unexpected = 0;
    /**
     * Invalid directory.
     */
    public static final int InvalidDirectoryPath = 1;
    /**
     * Not enough memory.
     */
    public static final int NotEnoughMemory = 2;
    /**
     * Not enough space on disk.
     */
    public static final int NotEnoughDiskSpace = 3;
    /**
     * Directory access denied.
     */
    public static final int DirectoryAccessDenied = 4;

    private ErrorCode() {
    }

    static {
        com.aspose.drawing.system.Enum.register(new ErrorCodeEnum());
    }

    private static final class ErrorCodeEnum extends com.aspose.drawing.system.Enum.SimpleEnum {
        ErrorCodeEnum() {
            // Each name given to addConstant must match a field name, and each long must equal
            // that field's int, or name lookups will disagree with the constants.
            super(ErrorCode.class, Integer.class);
            addConstant("Unexpected", 0L);
            addConstant("InvalidDirectoryPath", 1L);
            addConstant("NotEnoughMemory", 2L);
            addConstant("NotEnoughDiskSpace", 3L);
            addConstant("DirectoryAccessDenied", 4L);
        }
    }
}
