/*
 * Puts a fixed string in place of each undecodable byte sequence: the fallback holds the string,
 * and each buffer it creates hands that string out one char at a time after every call to
 * fallback. Equality and hash code depend on the string alone, so two fallbacks with the same
 * string are interchangeable.
 */
package com.aspose.drawing.internal.encoding3;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;

/**
 * Puts a fixed string in place of each byte sequence that cannot be decoded.
 */
public final class DecoderReplacementFallback extends DecoderFallback
{
    private final String replacement;

    public DecoderReplacementFallback()
    {
        // With no string given, "?" is the replacement.
        this("?");
    }

    public DecoderReplacementFallback(String replacement)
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
    public DecoderFallbackBuffer createFallbackBuffer()
    {
        return new ReplacementBuffer(replacement);
    }

    @Override
    public int getMaxCharCount()
    {
        return replacement.length();
    }

    @Override
    public boolean equals(Object value)
    {
        return value instanceof DecoderReplacementFallback
                && replacement.equals(((DecoderReplacementFallback) value).replacement);
    }

    @Override
    public int hashCode()
    {
        return replacement.hashCode();
    }

    /**
     * Gives the replacement string one char at a time after each fallback.
     */
    private static final class ReplacementBuffer extends DecoderFallbackBuffer
    {
        private final String text;
        private int position;
        private boolean active;

        ReplacementBuffer(String text)
        {
            this.text = text;
        }

        @Override
        public boolean fallback(byte[] bytesUnknown, int index)
        {
            if (bytesUnknown == null)
            {
                throw new ArgumentNullException("bytesUnknown");
            }
            active = true;
            // Position goes back to 0 for each new sequence, so every sequence gets the whole
            // string, even if chars from the last one were never taken.
            position = 0;
            // An empty replacement returns false, telling the caller that no chars follow.
            return text.length() > 0;
        }

        @Override
        public char getNextChar()
        {
            // Before any fallback, after reset, or once the string is used up, '\0' is returned,
            // which ends the base class drain loop; with "ab", calls give 'a', 'b', then '\0'.
            if (!active || position >= text.length())
            {
                return '\0';
            }
            return text.charAt(position++);
        }

        @Override
        public boolean movePrevious()
        {
            if (!active || position == 0)
            {
                return false;
            }
            position--;
            return true;
        }

        @Override
        public int getRemaining()
        {
            // With "ab" after one getNextChar this is 2 - 1 = 1.
            return active ? text.length() - position : 0;
        }

        @Override
        public void reset()
        {
            // Clearing active ends the replacement at once, with no draining: getNextChar gives
            // '\0' and getRemaining gives 0 until the next fallback.
            active = false;
            position = 0;
        }
    }
}
