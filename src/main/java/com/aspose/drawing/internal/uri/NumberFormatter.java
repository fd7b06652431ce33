package com.aspose.drawing.internal.uri;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.FormatException;
import com.aspose.drawing.internal.Exceptions.OverflowException;

/**
 * Formats and parses 32-bit integers with invariant rules, and gives their hash codes.
 */
public final class NumberFormatter {
    private NumberFormatter() {
    }

    /** The decimal text of the value. */
    public static String format(int value) {
        return Integer.toString(value);
    }

    /** The decimal text of the value. */
    public static String format(long value) {
        return Long.toString(value);
    }

    /** The decimal text of the value; the culture changes nothing for plain integers. */
    public static String format(int value, FormatProvider provider) {
        return Integer.toString(value);
    }

    /**
     * The text of the value by a format specifier such as "X2" or "D5"; null or empty gives the
     * decimal text.
     *
     * @param value the value
     * @param format the specifier, or null
     * @param provider the culture, or null
     * @return the text
     */
    public static String format(int value, String format, FormatProvider provider) {
        return StringFormatter.formatValue(value, format);
    }

    /** The text of the value by a format specifier, as {@link #format(int, String, FormatProvider)}. */
    public static String format(int value, String format) {
        return StringFormatter.formatValue(value, format);
    }

    /** The decimal text of the value. */
    public static String formatInt(int value) {
        return Integer.toString(value);
    }

    /** The decimal text of the value. */
    public static String intToString(int value) {
        return Integer.toString(value);
    }

    /** The decimal text of the value. */
    public static String toString(int value) {
        return Integer.toString(value);
    }

    /** The decimal text of the value. */
    public static String toText(int value) {
        return Integer.toString(value);
    }

    /** The lower-case hexadecimal text of the value's 32 bits. */
    public static String toHexString(int value) {
        return Integer.toHexString(value);
    }

    /**
     * The text of a 64-bit value read as unsigned, by an optional format specifier.
     *
     * @param format the specifier, or null
     * @param value the value
     * @param provider the culture, or null
     * @return the text
     */
    public static String formatUnsigned(String format, long value, FormatProvider provider) {
        if (format == null || format.length() == 0) {
            return Long.toUnsignedString(value);
        }
        if (value < 0 && (format.charAt(0) == 'D' || format.charAt(0) == 'd')
                && format.substring(1).matches("\\d{0,9}")) {
            String digits = Long.toUnsignedString(value);
            int width = format.length() > 1 ? Integer.parseInt(format.substring(1)) : 0;
            StringBuilder sb = new StringBuilder();
            for (int i = digits.length(); i < width; i++) {
                sb.append('0');
            }
            return sb.append(digits).toString();
        }
        return StringFormatter.formatValue(value, format);
    }

    /**
     * Parses a decimal integer, with an optional sign and white space around it.
     *
     * @param s the text
     * @return the value
     * @throws ArgumentNullException when s is null
     * @throws FormatException when s is not a decimal integer
     * @throws OverflowException when the value does not fit in 32 bits
     */
    public static int parse(String s) {
        if (s == null) {
            throw new ArgumentNullException("s");
        }
        String text = s.trim();
        if (text.length() == 0 || !text.matches("[+-]?\\d+")) {
            throw new FormatException("Input string was not in a correct format.");
        }
        long value;
        try {
            value = Long.parseLong(text.charAt(0) == '+' ? text.substring(1) : text);
        } catch (NumberFormatException e) {
            throw new OverflowException("Value was either too large or too small for an Int32.");
        }
        if (value < Integer.MIN_VALUE || value > Integer.MAX_VALUE) {
            throw new OverflowException("Value was either too large or too small for an Int32.");
        }
        return (int) value;
    }

    /** Parses a decimal integer, as {@link #parse(String)}. */
    public static int parseInt(String s) {
        return parse(s);
    }

    /** Parses a decimal integer, as {@link #parse(String)}; the culture changes nothing. */
    public static int parseInt(String s, FormatProvider provider) {
        return parse(s);
    }

    /**
     * Parses a decimal integer without throwing.
     *
     * @param s the text, or null
     * @param result receives the value in its first element, or 0 on failure
     * @return true if the text was a decimal integer that fits in 32 bits
     */
    public static boolean tryParse(String s, int[] result) {
        try {
            result[0] = parse(s);
            return true;
        } catch (ArgumentNullException | FormatException | OverflowException e) {
            result[0] = 0;
            return false;
        }
    }

    /** Parses without throwing, as {@link #tryParse(String, int[])}. */
    public static boolean tryParseInt(String s, int[] result) {
        return tryParse(s, result);
    }

    /** -1, 0 or 1 as a is less than, equal to or greater than b. */
    public static int compare(int a, int b) {
        return Integer.compare(a, b);
    }

    /** The hash code of the value, which is the value itself. */
    public static int getHashCode(int value) {
        return value;
    }

    /** The hash code of the value, which is the value itself. */
    public static int hash(int value) {
        return value;
    }

    /** The hash code of the value, which is the value itself. */
    public static int hashInt(int value) {
        return value;
    }
}
