package com.aspose.drawing.internal.util;

/**
 * Conversions of 16-bit values.
 */
public final class ShortUtils {
    private ShortUtils() {
    }

    /**
     * The 16 bits of the value as an unsigned number, 0 to 65535.
     */
    public static int toUnsignedInt(int value) {
        return value & 0xFFFF;
    }
}
