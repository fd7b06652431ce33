package com.aspose.drawing.internal.encoding3;

/**
 * Gives, one at a time, the chars that replace one undecodable byte sequence.
 */
public abstract class DecoderFallbackBuffer
{
    /**
     * Starts the replacement of an undecodable sequence.
     *
     * @param bytesUnknown The bytes that could not be decoded.
     * @param index Their index in the input.
     * @return {@code true} if replacement chars follow.
     */
    public abstract boolean fallback(byte[] bytesUnknown, int index);

    /**
     * @return the next replacement char, or '\0' when none is left.
     */
    public abstract char getNextChar();

    /**
     * Steps back one replacement char.
     *
     * @return {@code true} if it could.
     */
    public abstract boolean movePrevious();

    /**
     * @return the number of replacement chars not yet given.
     */
    public abstract int getRemaining();

    /**
     * Drops the replacement chars not yet given.
     */
    public void reset()
    {
        while (getNextChar() != '\0')
        {
            // drain
        }
    }
}
