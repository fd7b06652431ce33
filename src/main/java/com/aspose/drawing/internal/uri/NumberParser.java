package com.aspose.drawing.internal.uri;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;

/**
 * Parses integers from a substring and formats them left-padded to a fixed width.
 */
public class NumberParser
{
    // Style flag: parse only the run of digits that starts at the given index.
    public final static int scanDigits = 0x2000;

    public static long parseLong(String s, int radix, int style)
    {
        if (s == null) throw new ArgumentNullException("s");

        // The one-element array carries the start index in and the end index out; a fresh array
        // starts parsing at index 0.
        return parseLong(s, radix, style, new int[] {0});
    }

    public static long parseLong(String s, int radix, int style, int[] i)
    {
        if (s == null) throw new ArgumentNullException("s");

        int k = i[0];
        // Any style other than exactly scanDigits parses to the end of the string, because the
        // style is compared for equality and not tested as a bit.
        int l = style == scanDigits
              ? findDigitsEnd(s, radix, k)
              : s.length();

        String t = s.substring(k, l);
        // The index is advanced before parsing, so it has already moved when Long.parseLong
        // throws.
        i[0] = l;

        // Throws NumberFormatException on an empty run, for example when no digit sits at the
        // start index.
        return Long.parseLong(t, radix);
    }

    public static int parseInt(String s, int radix, int style)
    {
        if (s == null) throw new ArgumentNullException("s");

        return parseInt(s, radix, style, new int[]{0});
    }

    public static int parseInt(String s, int radix, int style, int[] i)
    {
        if (s == null) throw new ArgumentNullException("s");

        int k = i[0];
        int l = style == scanDigits ? findDigitsEnd(s, radix, k) : s.length();
        String t = s.substring(k, l);
        i[0] = l;

        return Integer.parseInt(t, radix);
    }

    // Returns the index just past the digits that start at k; a minus sign at k is skipped.
    private static int findDigitsEnd(String s, int radix, int k)
    {
        int l = k;
        if (k < s.length() && s.charAt(k) == '-') ++l;
        for (; l < s.length() && Character.digit(s.charAt(l), radix) != -1; l++) {}

        return l;
    }

    public static String toPaddedString(int value, int radix, int width, char paddingChar)
    {
        assert width > 0;

        return padLeft(Integer.toString(value, radix), width, paddingChar);
    }

    public static String toPaddedString(long value, int radix, int width, char paddingChar)
    {
        assert width > 0;

        return padLeft(Long.toString(value, radix), width, paddingChar);
    }

    // Pads on the left to the given width, or keeps only the rightmost characters if too long.
    private static String padLeft(String value, int width, char paddingChar)
    {
        int l = value.length();

        if (l == width) return value;

        if (l < width)
        {
            // For example, "ff" at width 4 with '0' becomes "00ff".
            return StringFormatter.repeat(paddingChar, width - l) + value;
        }

        // Too long keeps the rightmost characters: "12345" at width 3 gives "345".
        return value.substring(l - width, l);
    }
}
