package com.aspose.drawing.internal.uri;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.FormatException;

import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Locale;

/**
 * String helpers: composite formatting with numbered placeholders such as "{0}" or "{1:X2}", and
 * the searching, comparing, splitting and trimming members that the library calls on strings.
 * Lengths and counts are those of a (start, length) pair, not of a (start, end) pair.
 */
public class StringFormatter {
    /** The empty string. */
    public static final String EMPTY = "";
    /** The empty string. */
    public static final String Empty = EMPTY;
    /** The empty string. */
    public static final String empty = EMPTY;
    /** The separator placed between a name and its suffix by {@link #appendWith}. */
    public static final String SEPARATOR = "";
    /** The name given to a font that has no name of its own. */
    public static final String DEFAULT_NAME = "Unknown";
    /** The message of an image export that fails. */
    public static final String DEFAULT_MESSAGE = "Image export failed.";
    /** The short name of the pattern colour space. */
    public static final String PATTERN_NAME = "Pattern";
    /** The parameter name of a destination array that is too short. */
    public static final String defaultParamName = "destinationArray";

    /** Ordinal comparison; see StringComparison. */
    private static final short ORDINAL = 4;

    StringFormatter() {
    }

    // ------------------------------------------------------------------ formatting

    /**
     * Replaces each placeholder "{index[,alignment][:format]}" with the matching argument; "{{"
     * and "}}" stand for braces.
     *
     * @param format the composite format
     * @param args the arguments
     * @return the formatted text
     * @throws FormatException when a placeholder is malformed or its index has no argument
     */
    public static String format(String format, Object... args) {
        return format((FormatProvider) null, format, args);
    }

    /**
     * Formats with the given culture; numbers are written with invariant symbols.
     *
     * @param provider the culture (unused beyond the invariant rules)
     * @param format the composite format
     * @param args the arguments
     * @return the formatted text
     */
    public static String format(FormatProvider provider, String format, Object... args) {
        if (format == null) {
            throw new ArgumentNullException("format");
        }
        if (args == null) {
            args = new Object[] {null};
        }
        StringBuilder result = new StringBuilder(format.length() + 16 * args.length);
        int length = format.length();
        int i = 0;
        while (i < length) {
            char c = format.charAt(i);
            if (c == '}') {
                if (i + 1 < length && format.charAt(i + 1) == '}') {
                    result.append('}');
                    i += 2;
                    continue;
                }
                throw new FormatException("Input string was not in a correct format.");
            }
            if (c != '{') {
                result.append(c);
                i++;
                continue;
            }
            if (i + 1 < length && format.charAt(i + 1) == '{') {
                result.append('{');
                i += 2;
                continue;
            }
            int end = format.indexOf('}', i);
            if (end < 0) {
                throw new FormatException("Input string was not in a correct format.");
            }
            String item = format.substring(i + 1, end);
            String spec = null;
            int colon = item.indexOf(':');
            if (colon >= 0) {
                spec = item.substring(colon + 1);
                item = item.substring(0, colon);
            }
            int alignment = 0;
            int comma = item.indexOf(',');
            try {
                if (comma >= 0) {
                    alignment = Integer.parseInt(item.substring(comma + 1).trim());
                    item = item.substring(0, comma);
                }
                int index = Integer.parseInt(item.trim());
                if (index < 0 || index >= args.length) {
                    throw new FormatException(
                            "Index (zero based) must be greater than or equal to zero and less than the size of the argument list.");
                }
                String text = formatValue(args[index], spec);
                for (int pad = text.length(); pad < alignment; pad++) {
                    result.append(' ');
                }
                result.append(text);
                for (int pad = text.length(); pad < -alignment; pad++) {
                    result.append(' ');
                }
            } catch (NumberFormatException e) {
                throw new FormatException("Input string was not in a correct format.", e);
            }
            i = end + 1;
        }
        return result.toString();
    }

    /**
     * Formats with the given culture, as {@link #format(FormatProvider, String, Object...)}.
     *
     * @param provider the culture
     * @param format the composite format
     * @param args the arguments
     * @return the formatted text
     */
    public static String formatWithCulture(FormatProvider provider, String format, Object... args) {
        return format(provider, format, args);
    }

    /**
     * Joins the text of the parts with nothing between them.
     *
     * @param parts the parts
     * @return the joined text
     */
    public static String format(Object[] parts) {
        return concat(parts);
    }

    /**
     * Writes one argument with an optional format specifier: X or x (hexadecimal, in the width of
     * the value's type), D (decimal), F, N (fixed point) and E with an optional digit count, or a
     * custom pattern such as "0.##".
     */
    static String formatValue(Object value, String spec) {
        if (value == null) {
            return EMPTY;
        }
        if (spec == null || spec.length() == 0 || !(value instanceof Number)) {
            return toText(value);
        }
        Number number = (Number) value;
        char kind = spec.charAt(0);
        String digitsText = spec.substring(1);
        boolean standard = digitsText.length() == 0 || digitsText.chars().allMatch(Character::isDigit);
        int digits = standard && digitsText.length() > 0 ? Integer.parseInt(digitsText) : -1;
        boolean integral = value instanceof Integer || value instanceof Long || value instanceof Short
                || value instanceof Byte;
        if (standard) {
            switch (kind) {
                case 'X':
                case 'x': {
                    long bits = number.longValue();
                    String hex;
                    if (value instanceof Byte) {
                        hex = Integer.toHexString(((Byte) value) & 0xFF);
                    } else if (value instanceof Short) {
                        hex = Integer.toHexString(((Short) value) & 0xFFFF);
                    } else if (value instanceof Integer) {
                        hex = Integer.toHexString((Integer) value);
                    } else {
                        hex = Long.toHexString(bits);
                    }
                    hex = kind == 'X' ? hex.toUpperCase(Locale.ROOT) : hex;
                    return padLeft(hex, digits, '0');
                }
                case 'D':
                case 'd': {
                    long v = number.longValue();
                    String text = padLeft(Long.toString(Math.abs(v)), digits, '0');
                    return v < 0 ? "-" + text : text;
                }
                case 'F':
                case 'f':
                case 'N':
                case 'n': {
                    int places = digits < 0 ? 2 : digits;
                    StringBuilder pattern = new StringBuilder(kind == 'N' || kind == 'n' ? "#,##0" : "0");
                    if (places > 0) {
                        pattern.append('.');
                        for (int k = 0; k < places; k++) {
                            pattern.append('0');
                        }
                    }
                    return decimalFormat(pattern.toString())
                            .format(integral ? (Object) number.longValue() : (Object) number.doubleValue());
                }
                case 'E':
                case 'e': {
                    String text = String.format(Locale.ROOT, "%." + (digits < 0 ? 6 : digits) + "e", number.doubleValue());
                    return kind == 'E' ? text.toUpperCase(Locale.ROOT) : text;
                }
                case 'G':
                case 'g':
                case 'R':
                case 'r':
                    return toText(value);
                default:
                    break;
            }
        }
        return decimalFormat(spec)
                .format(integral ? (Object) number.longValue() : (Object) number.doubleValue());
    }

    /** A pattern format that rounds a midpoint away from zero, as the library's formatting does. */
    private static DecimalFormat decimalFormat(String pattern) {
        DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.ROOT));
        format.setRoundingMode(java.math.RoundingMode.HALF_UP);
        return format;
    }

    /**
     * The text of a value as the library writes it: booleans as "True" and "False", whole floating
     * values without a fraction, anything else by its toString.
     */
    private static String toText(Object value) {
        if (value == null) {
            return EMPTY;
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? "True" : "False";
        }
        if (value instanceof java.lang.Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            if (d == Math.rint(d) && !java.lang.Double.isInfinite(d) && Math.abs(d) < 1e15) {
                return Long.toString((long) d);
            }
            return value.toString();
        }
        return value.toString();
    }

    private static String padLeft(String text, int width, char pad) {
        if (width <= text.length()) {
            return text;
        }
        StringBuilder result = new StringBuilder(width);
        for (int i = text.length(); i < width; i++) {
            result.append(pad);
        }
        return result.append(text).toString();
    }

    // ------------------------------------------------------------------ concatenation

    /**
     * Joins the strings; null ones count as empty.
     *
     * @param parts the strings
     * @return the joined text
     */
    public static String concat(String... parts) {
        StringBuilder result = new StringBuilder();
        if (parts != null) {
            for (String part : parts) {
                if (part != null) {
                    result.append(part);
                }
            }
        }
        return result.toString();
    }

    /**
     * Joins the text of the values; null ones count as empty.
     *
     * @param parts the values
     * @return the joined text
     */
    public static String concat(Object... parts) {
        StringBuilder result = new StringBuilder();
        if (parts != null) {
            for (Object part : parts) {
                if (part != null) {
                    result.append(part);
                }
            }
        }
        return result.toString();
    }

    /**
     * Joins the strings, as {@link #concat(String...)}.
     *
     * @param parts the strings
     * @return the joined text
     */
    public static String concatAll(String[] parts) {
        return concat(parts);
    }

    /**
     * Joins the text of the values, as {@link #concat(Object...)}.
     *
     * @param parts the values
     * @return the joined text
     */
    public static String concatObjects(Object[] parts) {
        return concat(parts);
    }

    /**
     * Joins the strings, as {@link #concat(String...)}.
     *
     * @param parts the strings
     * @return the joined text
     */
    public static String plus(String[] parts) {
        return concat(parts);
    }

    /**
     * Appends the text of a value to a string.
     *
     * @param text the string
     * @param value the value
     * @return the joined text
     */
    public static String append(String text, Object value) {
        return concat(text, value);
    }

    /**
     * Appends a suffix to a name, with the separator between them.
     *
     * @param name the name
     * @param suffix the suffix
     * @param separator the separator
     * @return the joined text
     */
    public static String appendWith(String name, String suffix, String separator) {
        return concat(name, separator, suffix);
    }

    /**
     * Joins the strings with nothing between them.
     *
     * @param parts the strings
     * @return the joined text
     */
    public static String join(String[] parts) {
        return concat(parts);
    }

    /**
     * Joins the strings with the separator between them; null ones count as empty.
     *
     * @param separator the separator
     * @param parts the strings
     * @return the joined text
     */
    public static String join(String separator, String[] parts) {
        if (parts == null) {
            throw new ArgumentNullException("value");
        }
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (i > 0 && separator != null) {
                result.append(separator);
            }
            if (parts[i] != null) {
                result.append(parts[i]);
            }
        }
        return result.toString();
    }

    /**
     * A string of one character repeated.
     *
     * @param c the character
     * @param count how many times
     * @return the string
     */
    public static String repeat(char c, int count) {
        if (count < 0) {
            throw new ArgumentOutOfRangeException("count");
        }
        char[] chars = new char[count];
        java.util.Arrays.fill(chars, c);
        return new String(chars);
    }

    /**
     * A string of one character repeated, as {@link #repeat(char, int)}.
     *
     * @param c the character
     * @param count how many times
     * @return the string
     */
    public static String repeatChar(char c, int count) {
        return repeat(c, count);
    }

    /**
     * Pads the string on the right with spaces to the total width.
     *
     * @param text the string
     * @param totalWidth the width
     * @return the padded string
     */
    public static String padRight(String text, int totalWidth) {
        StringBuilder result = new StringBuilder(text);
        while (result.length() < totalWidth) {
            result.append(' ');
        }
        return result.toString();
    }

    // ------------------------------------------------------------------ tests and comparisons

    /**
     * @param text a string or null
     * @return true if the string is null or empty
     */
    public static boolean isNullOrEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * Compares two strings ordinally; two nulls are equal.
     *
     * @param a the first string
     * @param b the second string
     * @return true if they are equal
     */
    public static boolean areEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Compares two strings by a StringComparison: odd values (1, 3, 5) ignore case.
     *
     * @param a the first string
     * @param b the second string
     * @param comparison the StringComparison value
     * @return true if they are equal
     */
    public static boolean areEqual(String a, String b, short comparison) {
        if (a == null || b == null) {
            return a == b;
        }
        return ignoresCase(comparison) ? a.equalsIgnoreCase(b) : a.equals(b);
    }

    private static boolean ignoresCase(short comparison) {
        return comparison == 1 || comparison == 3 || comparison == 5;
    }

    /** Ordinal equality, as {@link #areEqual(String, String)}. */
    public static boolean equals(String a, String b) {
        return areEqual(a, b);
    }

    /** Equality by a StringComparison, as {@link #areEqual(String, String, short)}. */
    public static boolean equals(String a, String b, short comparison) {
        return areEqual(a, b, comparison);
    }

    /** Ordinal equality, as {@link #areEqual(String, String)}. */
    public static boolean isEqual(String a, String b) {
        return areEqual(a, b);
    }

    /** Ordinal equality, as {@link #areEqual(String, String)}. */
    public static boolean equalsString(String a, String b) {
        return areEqual(a, b);
    }

    /** Ordinal equality, as {@link #areEqual(String, String)}. */
    public static boolean equalsValue(String a, String b) {
        return areEqual(a, b);
    }

    /** Ordinal equality, as {@link #areEqual(String, String)}. */
    public static boolean stringEquals(String a, String b) {
        return areEqual(a, b);
    }

    /** Ordinal equality, as {@link #areEqual(String, String)}. */
    public static boolean stringsEqual(String a, String b) {
        return areEqual(a, b);
    }

    /** Ordinal equality, as {@link #areEqual(String, String)}. */
    public static boolean isSameName(String a, String b) {
        return areEqual(a, b);
    }

    /** Equality ignoring case; two nulls are equal. */
    public static boolean equalsIgnoreCase(String a, String b) {
        return areEqual(a, b, (short) 5);
    }

    /** Equality by a StringComparison, as {@link #areEqual(String, String, short)}. */
    public static boolean equalsWithComparison(String a, String b, short comparison) {
        return areEqual(a, b, comparison);
    }

    /** Equality by a StringComparison, as {@link #areEqual(String, String, short)}. */
    public static boolean equalsWithOptions(String a, String b, short comparison) {
        return areEqual(a, b, comparison);
    }

    /** Equality by a StringComparison, as {@link #areEqual(String, String, short)}. */
    public static boolean matches(String a, String b, short comparison) {
        return areEqual(a, b, comparison);
    }

    /** Equality by a StringComparison, as {@link #areEqual(String, String, short)}. */
    public static boolean matchesPath(String a, String b, short comparison) {
        return areEqual(a, b, comparison);
    }

    /**
     * Compares two strings; null sorts first.
     *
     * @param a the first string
     * @param b the second string
     * @param ignoreCase whether case is ignored
     * @return negative, zero or positive as a sorts before, with or after b
     */
    public static int compare(String a, String b, boolean ignoreCase) {
        if (a == null || b == null) {
            return a == b ? 0 : (a == null ? -1 : 1);
        }
        return ignoreCase ? a.compareToIgnoreCase(b) : a.compareTo(b);
    }

    /** Compares two strings, as {@link #compare(String, String, boolean)}. */
    public static int compare(String a, String b, boolean ignoreCase, FormatProvider culture) {
        return compare(a, b, ignoreCase);
    }

    /** Compares two strings, as {@link #compare(String, String, boolean)}. */
    public static int compareTo(String a, String b, boolean ignoreCase) {
        return compare(a, b, ignoreCase);
    }

    /** Compares two strings by their character codes; null sorts first. */
    public static int compareOrdinal(String a, String b) {
        return compare(a, b, false);
    }

    /**
     * Compares two regions of strings by their character codes.
     *
     * @param a the first string
     * @param indexA where its region starts
     * @param b the second string
     * @param indexB where its region starts
     * @param length the most characters to compare
     * @return negative, zero or positive as the region of a sorts before, with or after that of b
     */
    public static int compareRegions(String a, int indexA, String b, int indexB, int length) {
        String regionA = a.substring(indexA, Math.min(a.length(), indexA + length));
        String regionB = b.substring(indexB, Math.min(b.length(), indexB + length));
        return regionA.compareTo(regionB);
    }

    /** Tells whether the string starts with the prefix. */
    public static boolean startsWith(String text, String prefix) {
        return text.startsWith(prefix);
    }

    /** Tells whether the string starts with the prefix, by a StringComparison. */
    public static boolean startsWith(String text, String prefix, short comparison) {
        if (!ignoresCase(comparison)) {
            return text.startsWith(prefix);
        }
        return text.regionMatches(true, 0, prefix, 0, prefix.length());
    }

    /** Tells whether the string ends with the suffix. */
    public static boolean endsWith(String text, String suffix) {
        return text.endsWith(suffix);
    }

    /** Tells whether the string contains the value. */
    public static boolean contains(String text, String value) {
        return text.contains(value);
    }

    // ------------------------------------------------------------------ searching

    /** Index of the first occurrence of the character, or -1. */
    public static int indexOf(String text, char c) {
        return text.indexOf(c);
    }

    /** Index of the first occurrence of the value, or -1. */
    public static int indexOf(String text, String value) {
        return text.indexOf(value);
    }

    /** Index of the first occurrence of the value by a StringComparison, or -1. */
    public static int indexOf(String text, String value, short comparison) {
        if (!ignoresCase(comparison)) {
            return text.indexOf(value);
        }
        for (int i = 0; i + value.length() <= text.length(); i++) {
            if (text.regionMatches(true, i, value, 0, value.length())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Index of the first occurrence of the value from start on, by a StringComparison, or -1.
     */
    public static int indexOf(String text, String value, int start, short comparison) {
        int index = indexOf(text.substring(start), value, comparison);
        return index < 0 ? -1 : index + start;
    }

    /** Index of the first occurrence of the character, or -1. */
    public static int indexOfChar(String text, char c) {
        return text.indexOf(c);
    }

    /** Index of the first occurrence of the value, or -1. */
    public static int indexOfString(String text, String value) {
        return text.indexOf(value);
    }

    /**
     * Index of the first occurrence of the character within count characters from start, or -1.
     */
    public static int indexOfRange(String text, char c, int start, int count) {
        if (start < 0 || count < 0 || start + count > text.length()) {
            throw new ArgumentOutOfRangeException("count");
        }
        int index = text.indexOf(c, start);
        return index >= start + count ? -1 : index;
    }

    /** Index of the first occurrence of any of the characters, or -1. */
    public static int indexOfAny(String text, char[] chars) {
        return indexOfAny(text, chars, 0);
    }

    /** Index of the first occurrence of any of the characters from start on, or -1. */
    public static int indexOfAny(String text, char[] chars, int start) {
        for (int i = start; i < text.length(); i++) {
            if (contains(chars, text.charAt(i))) {
                return i;
            }
        }
        return -1;
    }

    /** Index of the last occurrence of the character, or -1. */
    public static int lastIndexOf(String text, char c) {
        return text.lastIndexOf(c);
    }

    /** Index of the last occurrence of the character at or before start, or -1. */
    public static int lastIndexOf(String text, char c, int start) {
        return text.lastIndexOf(c, start);
    }

    /** Index of the last occurrence of the character, or -1. */
    public static int lastIndexOfChar(String text, char c) {
        return text.lastIndexOf(c);
    }

    /** Index of the last occurrence of any of the characters, or -1. */
    public static int lastIndexOfAny(String text, char[] chars) {
        for (int i = text.length() - 1; i >= 0; i--) {
            if (contains(chars, text.charAt(i))) {
                return i;
            }
        }
        return -1;
    }

    private static boolean contains(char[] chars, char c) {
        for (char each : chars) {
            if (each == c) {
                return true;
            }
        }
        return false;
    }

    // ------------------------------------------------------------------ pieces

    /** The rest of the string from start on. */
    public static String substring(String text, int start) {
        return text.substring(start);
    }

    /** The length characters of the string from start on. */
    public static String substring(String text, int start, int length) {
        if (start < 0 || length < 0 || start + length > text.length()) {
            throw new ArgumentOutOfRangeException("length", "Index and length must refer to a location within the string.");
        }
        return text.substring(start, start + length);
    }

    /** The rest of the string from start on. */
    public static String substringFrom(String text, int start) {
        return text.substring(start);
    }

    /** The length characters of the string from start on, as {@link #substring(String, int, int)}. */
    public static String createString(String text, int start, int length) {
        return substring(text, start, length);
    }

    /** The string without the count characters from start on. */
    public static String remove(String text, int start, int count) {
        if (start < 0 || count < 0 || start + count > text.length()) {
            throw new ArgumentOutOfRangeException("count", "Index and count must refer to a location within the string.");
        }
        return text.substring(0, start) + text.substring(start + count);
    }

    /** The string with the value inserted at the index. */
    public static String insert(String text, int index, String value) {
        return text.substring(0, index) + value + text.substring(index);
    }

    /** The string with every occurrence of oldValue replaced by newValue (null: removed). */
    public static String replace(String text, String oldValue, String newValue) {
        if (oldValue == null) {
            throw new ArgumentNullException("oldValue");
        }
        if (oldValue.length() == 0) {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentException("String cannot be of zero length.", "oldValue");
        }
        return text.replace(oldValue, newValue == null ? EMPTY : newValue);
    }

    /** The string with every occurrence of oldChar replaced by newChar. */
    public static String replace(String text, char oldChar, char newChar) {
        return text.replace(oldChar, newChar);
    }

    /** The string with every occurrence of oldValue replaced by newValue. */
    public static String replaceSegment(String text, String oldValue, String newValue) {
        return replace(text, oldValue, newValue);
    }

    /**
     * Splits the string at each of the separator characters; with none given, at white space.
     *
     * @param text the string
     * @param separators the separator characters
     * @return the pieces, empty ones included
     */
    public static String[] split(String text, char... separators) {
        return split(text, separators, (short) 0);
    }

    /**
     * Splits the string at each of the separator characters; with none given, at white space.
     *
     * @param text the string
     * @param separators the separator characters
     * @param options 1 to drop the empty pieces
     * @return the pieces
     */
    public static String[] split(String text, char[] separators, short options) {
        ArrayList<String> pieces = new ArrayList<String>();
        int start = 0;
        for (int i = 0; i <= text.length(); i++) {
            boolean atEnd = i == text.length();
            if (atEnd || isSeparator(text.charAt(i), separators)) {
                String piece = text.substring(start, i);
                if ((options & 1) == 0 || piece.length() > 0) {
                    pieces.add(piece);
                }
                start = i + 1;
            }
        }
        return pieces.toArray(new String[0]);
    }

    private static boolean isSeparator(char c, char[] separators) {
        return separators == null || separators.length == 0 ? Character.isWhitespace(c) : contains(separators, c);
    }

    /**
     * Splits a command line into its arguments at white space; double quotes group an argument
     * that holds spaces.
     *
     * @param commandLine the command line, or null
     * @return the arguments
     */
    public static String[] splitCommandLine(String commandLine) {
        ArrayList<String> args = new ArrayList<String>();
        if (commandLine != null) {
            StringBuilder current = new StringBuilder();
            boolean quoted = false;
            boolean any = false;
            for (int i = 0; i < commandLine.length(); i++) {
                char c = commandLine.charAt(i);
                if (c == '"') {
                    quoted = !quoted;
                    any = true;
                } else if (Character.isWhitespace(c) && !quoted) {
                    if (any) {
                        args.add(current.toString());
                        current.setLength(0);
                        any = false;
                    }
                } else {
                    current.append(c);
                    any = true;
                }
            }
            if (any) {
                args.add(current.toString());
            }
        }
        return args.toArray(new String[0]);
    }

    /** The string without white space at either end. */
    public static String trim(String text) {
        return trim(text, (char[]) null);
    }

    /** The string without the characters (white space if none given) at either end. */
    public static String trim(String text, char... chars) {
        int start = 0;
        int end = text.length();
        while (start < end && isSeparator(text.charAt(start), chars)) {
            start++;
        }
        while (end > start && isSeparator(text.charAt(end - 1), chars)) {
            end--;
        }
        return text.substring(start, end);
    }

    /** The string without the characters at either end, as {@link #trim(String, char...)}. */
    public static String trimChars(String text, char[] chars) {
        return trim(text, chars);
    }

    /** The string without the characters (white space if none given) at its end. */
    public static String trimEnd(String text, char... chars) {
        int end = text.length();
        while (end > 0 && isSeparator(text.charAt(end - 1), chars)) {
            end--;
        }
        return text.substring(0, end);
    }

    // ------------------------------------------------------------------ case and conversion

    /** The string in lower case, by invariant rules. */
    public static String toLower(String text) {
        return text.toLowerCase(Locale.ROOT);
    }

    /** The string in lower case, by invariant rules. */
    public static String toLower(String text, FormatProvider culture) {
        return text.toLowerCase(Locale.ROOT);
    }

    /** The string in lower case, by invariant rules. */
    public static String toLowerCase(String text) {
        return text.toLowerCase(Locale.ROOT);
    }

    /** The string in lower case, by invariant rules. */
    public static String toLowerInvariant(String text) {
        return text.toLowerCase(Locale.ROOT);
    }

    /** The string in upper case, by invariant rules. */
    public static String toUpper(String text) {
        return text.toUpperCase(Locale.ROOT);
    }

    /** The string in upper case, by invariant rules. */
    public static String toUpperInvariant(String text) {
        return text.toUpperCase(Locale.ROOT);
    }

    /**
     * The string in one case, so that strings equal when case is ignored give the same result
     * (and hash code).
     */
    public static String normalizeCase(String text) {
        return text.toUpperCase(Locale.ROOT);
    }

    /** The string in Unicode normalization form C; null stays null. */
    public static String normalize(String text) {
        return text == null ? null : Normalizer.normalize(text, Normalizer.Form.NFC);
    }

    /** The key in Unicode normalization form C, as {@link #normalize(String)}. */
    public static String normalizeKey(String key) {
        return normalize(key);
    }

    /** The characters of the string. */
    public static char[] toCharArray(String text) {
        return text.toCharArray();
    }

    /** Copies count characters of the string from sourceIndex into the array at destIndex. */
    public static void copyTo(String text, int sourceIndex, char[] destination, int destIndex, int count) {
        text.getChars(sourceIndex, sourceIndex + count, destination, destIndex);
    }

    /** A string of the characters. */
    public static String fromChars(char[] chars) {
        return new String(chars);
    }

    /** A string of the characters. */
    public static String fromCharArray(char[] chars) {
        return new String(chars);
    }

    /** A string of the characters. */
    public static String fromBytes(char[] chars) {
        return new String(chars);
    }

    /** A string of the one character. */
    public static String charToString(char c) {
        return String.valueOf(c);
    }

    /** The text itself, as a one-character string is its own text. */
    public static String charToString(String text) {
        return text;
    }

    /** The text of the value; null stays null. */
    public static String valueOf(Object value) {
        return value == null ? null : value.toString();
    }

    /** The string's characters as ISO-8859-1 bytes. */
    public static byte[] toByteArray(String text) {
        return text.getBytes(StandardCharsets.ISO_8859_1);
    }
}
