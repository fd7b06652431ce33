package com.aspose.drawing.internal.numbers;

import com.aspose.drawing.internal.globalization.NumberFormatInfo;
import com.aspose.drawing.internal.uri.FormatProvider;
import com.aspose.drawing.internal.uri.UInt64;

/**
 * Formats unsigned 64-bit integers (see {@link com.aspose.drawing.internal.formatting.NumberFormatter}).
 */
public final class NumberFormatter {
    private NumberFormatter() {
    }

    public static String format(String format, UInt64 value, NumberFormatInfo nfi) {
        return formatUnsigned(format, value.longValue(), nfi);
    }

    /**
     * Formats the 64 bits of the value as an unsigned integer.
     */
    public static String formatUnsigned(String format, long value, FormatProvider provider) {
        return com.aspose.drawing.internal.formatting.NumberFormatter.formatInteger(format, value, 64, true,
                NumberFormatInfo.getInstance(provider));
    }

    /**
     * The unsigned integer with the value's 64 bits.
     */
    public static UInt64 toUInt64(long value) {
        return new UInt64(value);
    }
}
