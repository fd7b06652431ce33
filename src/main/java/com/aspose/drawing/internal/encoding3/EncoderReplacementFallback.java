/*
 * Holds the string that is encoded in place of unencodable chars, and creates a buffer for it on
 * each createFallbackBuffer call. Equality and hashing go by the string alone.
 */
package com.aspose.drawing.internal.encoding3;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;

/**
 * Encodes a fixed string in place of each char that cannot be encoded.
 */
public final class EncoderReplacementFallback extends EncoderFallback
{
    private final String replacement;

    public EncoderReplacementFallback()
    {
        // With no string given, "?" is the replacement.
        this("?");
    }

    public EncoderReplacementFallback(String replacement)
    {
        if (replacement == null)
        {
            throw new ArgumentNullException("replacement");
        }
        this.replacement = replacement;
    }

    public String getReplacementString()
    {
        return replacement;
    }

    @Override
    public EncoderFallbackBuffer createFallbackBuffer()
    {
        // The buffer is given this fallback object itself, not the string.
        return new EncoderReplacementFallbackBuffer(this);
    }

    @Override
    public int getMaxCharCount()
    {
        // The count is the string length, so an empty string gives 0.
        return replacement.length();
    }

    @Override
    public boolean equals(Object value)
    {
        return value instanceof EncoderReplacementFallback
                && replacement.equals(((EncoderReplacementFallback) value).replacement);
    }

    @Override
    public int hashCode()
    {
        return replacement.hashCode();
    }
}
