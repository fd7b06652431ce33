package com.aspose.drawing.internal.encoding3;

import com.aspose.drawing.internal.Exceptions.Text.DecoderExceptionFallback;

/**
 * What a decoder does with bytes that it cannot decode: its buffer gives the chars to put in
 * their place, or throws.
 */
public abstract class DecoderFallback
{
    /**
     * @return a new buffer that gives the replacement chars for one undecodable sequence at a time.
     */
    public abstract DecoderFallbackBuffer createFallbackBuffer();

    /**
     * @return the most chars that one undecodable sequence is replaced with.
     */
    public abstract int getMaxCharCount();

    /**
     * @return a fallback that throws on undecodable bytes.
     */
    public static DecoderFallback getExceptionFallback()
    {
        return new DecoderExceptionFallback();
    }

    /**
     * @return a fallback that puts U+FFFD in place of undecodable bytes.
     */
    public static DecoderFallback getStandardSafeFallback()
    {
        return new DecoderReplacementFallback("\uFFFD");
    }
}
