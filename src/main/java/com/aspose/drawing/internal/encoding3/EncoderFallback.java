package com.aspose.drawing.internal.encoding3;

import com.aspose.drawing.internal.Exceptions.Text.EncoderExceptionFallback;

/**
 * What an encoder does with chars that it cannot encode: its buffer gives the chars to encode in
 * their place, or throws.
 */
public abstract class EncoderFallback
{
    /**
     * @return a new buffer that gives the replacement chars for one unencodable char at a time.
     */
    public abstract EncoderFallbackBuffer createFallbackBuffer();

    /**
     * @return the most chars that one unencodable char is replaced with.
     */
    public abstract int getMaxCharCount();

    /**
     * @return a fallback that throws on unencodable chars.
     */
    public static EncoderFallback getExceptionFallback()
    {
        return new EncoderExceptionFallback();
    }

    /**
     * @return a fallback that puts U+FFFD in place of unencodable chars.
     */
    public static EncoderFallback getStandardSafeFallback()
    {
        return new EncoderReplacementFallback("\uFFFD");
    }
}
