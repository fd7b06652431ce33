package com.aspose.drawing.internal.formatting;

import com.aspose.drawing.internal.globalization.NumberFormatInfo;
import com.aspose.drawing.internal.uri.FormatProvider;

import java.math.BigDecimal;

/**
 * Reads doubles written in a culture's number format (see {@link NumberParsing}); the culture's
 * NaN and infinity symbols are read too.
 */
public final class DoubleParser {
    private DoubleParser() {
    }

    public static double parse(String s) {
        return parse(s, NumberParsing.FLOAT, null);
    }

    public static double parse(String s, FormatProvider provider) {
        return parse(s, NumberParsing.FLOAT, provider);
    }

    public static double parse(String s, int style) {
        return parse(s, style, null);
    }

    /**
     * @throws com.aspose.drawing.internal.Exceptions.FormatException when the text isn't a
     *         number in the style
     */
    public static double parse(String s, int style, FormatProvider provider) {
        Double special = s == null ? null : special(s.trim(), NumberFormatInfo.getInstance(provider));
        return special != null ? special : NumberParsing.parse(s, style, provider).doubleValue();
    }

    /**
     * Reads the double into result[0] when the text is a number in the style.
     *
     * @return whether it was
     */
    public static boolean tryParse(String s, int style, FormatProvider provider, double[] result) {
        NumberFormatInfo nfi = NumberFormatInfo.getInstance(provider);
        Double special = s == null ? null : special(s.trim(), nfi);
        if (special != null) {
            result[0] = special;
            return true;
        }
        BigDecimal value = NumberParsing.tryParse(s, style, nfi);
        if (value == null) {
            result[0] = 0;
            return false;
        }
        result[0] = value.doubleValue();
        return true;
    }

    private static Double special(String text, NumberFormatInfo nfi) {
        if (text.equals(nfi.getNaNSymbol())) {
            return java.lang.Double.NaN;
        }
        if (text.equals(nfi.getPositiveInfinitySymbol())) {
            return java.lang.Double.POSITIVE_INFINITY;
        }
        if (text.equals(nfi.getNegativeInfinitySymbol())) {
            return java.lang.Double.NEGATIVE_INFINITY;
        }
        return null;
    }
}
