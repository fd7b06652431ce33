/*
 * Formats through the shared integer formatter with a bit width of 64 and the unsigned flag false,
 * where NumberFormatter.formatUnsigned passes true, using the provider's number format info.
 */
package com.aspose.drawing.internal.numbers;

import com.aspose.drawing.internal.globalization.NumberFormatInfo;
import com.aspose.drawing.internal.uri.FormatProvider;

/**
 * Formats non-negative integers (see {@link com.aspose.drawing.internal.formatting.NumberFormatter}).
 */
public final class IntegerFormatter {
    private IntegerFormatter() {
    }

    public static String format(String format, long value, FormatProvider provider) {
        return com.aspose.drawing.internal.formatting.NumberFormatter.formatInteger(format, value, 64, false,
                NumberFormatInfo.getInstance(provider));
    }
}
