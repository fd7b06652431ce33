package com.aspose.drawing.internal.primitives;

import com.aspose.drawing.internal.globalization.NumberFormatInfo;
import com.aspose.drawing.internal.uri.FormatProvider;

/**
 * Formats unsigned bytes and integers (see
 * {@link com.aspose.drawing.internal.formatting.NumberFormatter}).
 */
public final class NumberFormatter {
    private NumberFormatter() {
    }

    /**
     * Formats the byte as an unsigned value, 0 to 255.
     */
    public static String format(String format, byte value, FormatProvider provider) {
        return com.aspose.drawing.internal.formatting.NumberFormatter.formatInteger(format, value & 0xFF, 8, false,
                NumberFormatInfo.getInstance(provider));
    }

    /**
     * Formats the integer in the general format of the provider's culture.
     */
    public static String format(int value, FormatProvider provider) {
        return com.aspose.drawing.internal.formatting.NumberFormatter.formatInteger(null, value, 32, false,
                NumberFormatInfo.getInstance(provider));
    }
}
