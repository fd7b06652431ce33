package com.aspose.drawing.internal.uri;

/**
 * Helpers on characters.
 */
public final class CharHelper
{
    private CharHelper()
    {
    }

    /** The one-character string of the character. */
    public static String toString(char c)
    {
        return String.valueOf(c);
    }
}
