package com.aspose.drawing.internal.util2;

import com.aspose.drawing.internal.Exceptions.FormatException;
import com.aspose.drawing.internal.globalization.Culture;
import com.aspose.drawing.internal.uri.DateTimeValue;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * Writes and reads numbers, dates and flags as document formats store them: in the invariant
 * culture, with '.' as the decimal point and no exponent.
 */
public final class NumberFormatter {
    private NumberFormatter() {
    }

    public static String formatInt(int value) {
        return Integer.toString(value);
    }

    public static String toDecimalString(int value) {
        return Integer.toString(value);
    }

    public static String format(long value) {
        return Long.toString(value);
    }

    /**
     * The value in the fewest digits that read back as the same double, without an exponent.
     */
    public static String format(double value) {
        return formatDouble(value);
    }

    /**
     * The value in the fewest digits that read back as the same double, without an exponent.
     */
    public static String formatDouble(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return Double.toString(value);
        }
        return plain(new BigDecimal(Double.toString(value)));
    }

    /**
     * The value in the fewest digits that read back as the same float, without an exponent.
     */
    public static String formatFloat(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return Float.toString(value);
        }
        return plain(new BigDecimal(Float.toString(value)));
    }

    private static String plain(BigDecimal value) {
        if (value.signum() == 0) {
            return "0";
        }
        return value.stripTrailingZeros().toPlainString();
    }

    /**
     * The value as eight upper-case hexadecimal digits.
     */
    public static String formatHex(int value) {
        return String.format(Locale.ROOT, "%08X", value);
    }

    /**
     * The value as at least four upper-case hexadecimal digits.
     */
    public static String toHexString(int value) {
        return String.format(Locale.ROOT, "%04X", value);
    }

    /**
     * The date as a document date: yyyyMMddHHmmss.
     */
    public static String formatDate(DateTimeValue value) {
        return String.format(Locale.ROOT, "%04d%02d%02d%02d%02d%02d", value.getYear(), value.getMonth(),
                value.getDay(), value.getHour(), value.getMinute(), value.getSecond());
    }

    /**
     * The date as XML writes it: yyyy-MM-ddTHH:mm:ss.
     */
    public static String formatDateTime(DateTimeValue value) {
        return String.format(Locale.ROOT, "%04d-%02d-%02dT%02d:%02d:%02d", value.getYear(), value.getMonth(),
                value.getDay(), value.getHour(), value.getMinute(), value.getSecond());
    }

    public static int parseInt(String value) {
        return Integer.parseInt(value.trim());
    }

    public static long parseLong(String value) {
        return Long.parseLong(value.trim());
    }

    public static double parseDouble(String value) {
        return Double.parseDouble(value.trim());
    }

    /**
     * True for "true" and false for "false", in any case.
     *
     * @throws FormatException for any other text
     */
    public static boolean parseBoolean(String value) {
        String text = value.trim();
        if ("true".equalsIgnoreCase(text)) {
            return true;
        }
        if ("false".equalsIgnoreCase(text)) {
            return false;
        }
        throw new FormatException("String was not recognized as a valid Boolean.");
    }

    /**
     * The first character of the current culture's list separator.
     */
    public static char getListSeparator() {
        return Culture.getCurrentCulture().getTextInfo().getListSeparator().charAt(0);
    }
}
