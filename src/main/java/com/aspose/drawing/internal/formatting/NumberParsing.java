package com.aspose.drawing.internal.formatting;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.FormatException;
import com.aspose.drawing.internal.Exceptions.OverflowException;
import com.aspose.drawing.internal.globalization.NumberFormatInfo;
import com.aspose.drawing.internal.uri.FormatProvider;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Reads numbers written in a culture's number format, as the NumberStyles flags allow: white
 * space at either end (1, 2), a leading or trailing sign (4, 8), parentheses (16), a decimal
 * point (32), group separators (64), an exponent (128), the currency symbol (256) and
 * hexadecimal digits (512).
 */
public final class NumberParsing {
    /**
     * The style of integers: white space and a leading sign.
     */
    public static final int INTEGER = 7;

    /**
     * The style of floating values: Float (167) with group separators.
     */
    public static final int FLOAT = 231;

    private NumberParsing() {
    }

    /**
     * The number in the text, exactly.
     *
     * @throws ArgumentNullException when the text is null
     * @throws FormatException when the text isn't a number in the style
     */
    public static BigDecimal parse(String s, int style, FormatProvider provider) {
        if (s == null) {
            throw new ArgumentNullException("s");
        }
        BigDecimal value = tryParse(s, style, NumberFormatInfo.getInstance(provider));
        if (value == null) {
            throw new FormatException("Input string was not in a correct format.");
        }
        return value;
    }

    /**
     * The number in the text, or null when the text isn't a number in the style.
     */
    public static BigDecimal tryParse(String s, int style, NumberFormatInfo nfi) {
        if (s == null) {
            return null;
        }
        String text = s;
        if ((style & 1) != 0) {
            text = trimStart(text);
        }
        if ((style & 2) != 0) {
            text = trimEnd(text);
        }
        if ((style & 512) != 0) {
            if (text.length() == 0) {
                return null;
            }
            for (int i = 0; i < text.length(); i++) {
                if (Character.digit(text.charAt(i), 16) < 0) {
                    return null;
                }
            }
            return new BigDecimal(new BigInteger(text, 16));
        }
        boolean negative = false;
        boolean signed = false;
        if ((style & 16) != 0 && text.startsWith("(") && text.endsWith(")") && text.length() > 2) {
            negative = true;
            signed = true;
            text = text.substring(1, text.length() - 1);
        }
        if ((style & 256) != 0) {
            text = text.replace(nfi.getCurrencySymbol(), "");
            text = text.trim();
        }
        if (!signed && (style & 4) != 0) {
            if (text.startsWith(nfi.getNegativeSign())) {
                negative = true;
                signed = true;
                text = text.substring(nfi.getNegativeSign().length());
            } else if (text.startsWith(nfi.getPositiveSign())) {
                signed = true;
                text = text.substring(nfi.getPositiveSign().length());
            }
        }
        if (!signed && (style & 8) != 0) {
            if (text.endsWith(nfi.getNegativeSign()) && text.length() > nfi.getNegativeSign().length()) {
                negative = true;
                text = text.substring(0, text.length() - nfi.getNegativeSign().length());
            } else if (text.endsWith(nfi.getPositiveSign()) && text.length() > nfi.getPositiveSign().length()) {
                text = text.substring(0, text.length() - nfi.getPositiveSign().length());
            }
        }
        StringBuilder plain = new StringBuilder();
        boolean point = false;
        boolean digits = false;
        int i = 0;
        String decimal = (style & 256) != 0 ? nfi.getCurrencyDecimalSeparator() : nfi.getNumberDecimalSeparator();
        String group = (style & 256) != 0 ? nfi.getCurrencyGroupSeparator() : nfi.getNumberGroupSeparator();
        while (i < text.length()) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                plain.append(c);
                digits = true;
                i++;
            } else if ((style & 32) != 0 && !point && text.startsWith(decimal, i)) {
                plain.append('.');
                point = true;
                i += decimal.length();
            } else if ((style & 64) != 0 && !point && digits && text.startsWith(group, i)) {
                i += group.length();
            } else {
                break;
            }
        }
        if (!digits) {
            return null;
        }
        if (i < text.length() && (style & 128) != 0 && (text.charAt(i) == 'e' || text.charAt(i) == 'E')) {
            int j = i + 1;
            StringBuilder exponent = new StringBuilder("E");
            if (text.startsWith(nfi.getNegativeSign(), j)) {
                exponent.append('-');
                j += nfi.getNegativeSign().length();
            } else if (text.startsWith(nfi.getPositiveSign(), j)) {
                j += nfi.getPositiveSign().length();
            }
            int start = j;
            while (j < text.length() && text.charAt(j) >= '0' && text.charAt(j) <= '9') {
                exponent.append(text.charAt(j));
                j++;
            }
            if (j == start) {
                return null;
            }
            plain.append(exponent);
            i = j;
        }
        if (i != text.length()) {
            return null;
        }
        BigDecimal value = new BigDecimal(plain.toString());
        return negative ? value.negate() : value;
    }

    /**
     * The integer in the text, which must lie in [min, max].
     *
     * @throws FormatException when the text isn't an integer in the style
     * @throws OverflowException when the integer is out of range
     */
    public static long parseInteger(String s, int style, FormatProvider provider, long min, BigInteger max) {
        BigDecimal value = parse(s, style, provider);
        BigInteger integer;
        try {
            integer = value.toBigIntegerExact();
        } catch (ArithmeticException e) {
            throw new OverflowException("Value was either too large or too small.");
        }
        if (integer.compareTo(BigInteger.valueOf(min)) < 0 || integer.compareTo(max) > 0) {
            throw new OverflowException("Value was either too large or too small.");
        }
        return integer.longValue();
    }

    /**
     * The integer written in the base (2, 8, 10 or 16; "0x" may start a base-16 number), which
     * must lie in [0, max].
     *
     * @throws ArgumentException for another base
     * @throws FormatException when the text has no digits or a digit outside the base
     * @throws OverflowException when the integer is out of range
     */
    public static long parseInBase(String s, int radix, BigInteger max) {
        if (radix != 2 && radix != 8 && radix != 10 && radix != 16) {
            throw new ArgumentException("Invalid Base.");
        }
        if (s == null) {
            return 0;
        }
        String text = s;
        if (radix == 16 && (text.startsWith("0x") || text.startsWith("0X"))) {
            text = text.substring(2);
        }
        if (text.length() == 0) {
            throw new FormatException("Could not find any recognizable digits.");
        }
        for (int i = 0; i < text.length(); i++) {
            if (Character.digit(text.charAt(i), radix) < 0) {
                throw new FormatException("Could not find any recognizable digits.");
            }
        }
        BigInteger value = new BigInteger(text, radix);
        if (value.compareTo(max) > 0) {
            throw new OverflowException("Value was either too large or too small.");
        }
        return value.longValue();
    }

    private static String trimStart(String s) {
        int i = 0;
        while (i < s.length() && isWhite(s.charAt(i))) {
            i++;
        }
        return s.substring(i);
    }

    private static String trimEnd(String s) {
        int i = s.length();
        while (i > 0 && isWhite(s.charAt(i - 1))) {
            i--;
        }
        return s.substring(0, i);
    }

    private static boolean isWhite(char c) {
        return c == ' ' || (c >= '\t' && c <= '\r');
    }
}
