package com.aspose.drawing.internal.helpers;

/**
 * Conversions of 16-bit values.
 */
public final class Int16Helper {
    private Int16Helper() {
    }

    /**
     * The 16 bits of the value as an unsigned number, 0 to 65535.
     */
    public static int toInt(int value) {
        return value & 0xFFFF;
    }
}
