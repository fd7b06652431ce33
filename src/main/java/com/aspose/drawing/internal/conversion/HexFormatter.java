package com.aspose.drawing.internal.conversion;

import java.util.Locale;

/**
 * Writes numbers in hexadecimal.
 */
public final class HexFormatter {
    private HexFormatter() {
    }

    /**
     * The 32 bits of the value as eight upper-case hexadecimal digits, such as an ARGB color.
     */
    public static String toHex(int value) {
        return String.format(Locale.ROOT, "%08X", value);
    }
}
