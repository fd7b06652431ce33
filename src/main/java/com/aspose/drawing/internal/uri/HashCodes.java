package com.aspose.drawing.internal.uri;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.FormatException;
import com.aspose.drawing.internal.Exceptions.OverflowException;

/**
 * Text, parsing and hash codes of 64-bit integers.
 */
public final class HashCodes
{
    private HashCodes()
    {
    }

    /** The hash code of a 32-bit value, which is the value itself. */
    public static int getHashCode(int value)
    {
        return value;
    }

    /** The hash code of a 64-bit value: its low half XOR its high half. */
    public static int getHashCode(long value)
    {
        return (int) value ^ (int) (value >> 32);
    }

    /**
     * The text of a hash code of data by its content: of the bytes of a byte array, else the
     * object's own; the same data always gives the same text.
     *
     * @param data the data, or null
     * @return the hash code in hexadecimal, "0" for null
     */
    public static String compute(Object data)
    {
        int hash = data instanceof byte[] ? java.util.Arrays.hashCode((byte[]) data) : (data == null ? 0 : data.hashCode());
        return Integer.toHexString(hash);
    }

    /** The decimal text of the value. */
    public static String toString(long value)
    {
        return Long.toString(value);
    }

    /** The decimal text of the value. */
    public static String longToString(long value)
    {
        return Long.toString(value);
    }

    /**
     * Parses a decimal integer, with an optional sign and white space around it.
     *
     * @throws FormatException when the text is not a decimal integer
     * @throws OverflowException when it does not fit in 64 bits
     */
    public static long parseLong(String s)
    {
        if (s == null)
        {
            throw new ArgumentNullException("s");
        }
        String text = s.trim();
        if (!text.matches("[+-]?\\d+"))
        {
            throw new FormatException("Input string was not in a correct format.");
        }
        try
        {
            return Long.parseLong(text.startsWith("+") ? text.substring(1) : text);
        }
        catch (NumberFormatException e)
        {
            throw new OverflowException("Value was either too large or too small for an Int64.");
        }
    }
}
