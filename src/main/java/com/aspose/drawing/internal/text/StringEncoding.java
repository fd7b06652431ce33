package com.aspose.drawing.internal.text;

import com.aspose.drawing.internal.Exceptions.FormatException;
import com.aspose.drawing.internal.uri.Base64Encoder;

/**
 * The bytes of the Base64 text of a licence's signature and key values.
 */
public final class StringEncoding
{
    private StringEncoding()
    {
    }

    /**
     * Decodes Base64 text; white space in it is skipped.
     *
     * @param value the Base64 text
     * @return the bytes, or null when the text holds characters that are not Base64
     */
    public static byte[] getBytes(String value)
    {
        try
        {
            return Base64Encoder.decode(value);
        }
        catch (FormatException e)
        {
            return null;
        }
    }
}
