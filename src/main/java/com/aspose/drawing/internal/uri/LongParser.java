package com.aspose.drawing.internal.uri;

/**
 * Parses 64-bit integers.
 */
public final class LongParser
{
    private LongParser()
    {
    }

    /**
     * Parses a decimal integer, with an optional sign and white space around it, without throwing.
     *
     * @param s the text, or null
     * @param result receives the value in its first element, or 0 on failure
     * @return true if the text was a decimal integer that fits in 64 bits
     */
    public static boolean tryParse(String s, long[] result)
    {
        result[0] = 0;
        if (s == null)
        {
            return false;
        }
        String text = s.trim();
        if (!text.matches("[+-]?\\d+"))
        {
            return false;
        }
        try
        {
            result[0] = Long.parseLong(text.startsWith("+") ? text.substring(1) : text);
            return true;
        }
        catch (NumberFormatException e)
        {
            return false;
        }
    }
}
