package com.aspose.drawing.internal.encoding3;

/**
 * Gives, one at a time, the chars to encode in place of one unencodable char or surrogate pair.
 */
public abstract class EncoderFallbackBuffer
{
    /**
     * Starts the replacement of an unencodable char.
     *
     * @return {@code true} if replacement chars follow.
     */
    public abstract boolean fallback(char charUnknown, int index);

    /**
     * Starts the replacement of an unencodable surrogate pair.
     *
     * @return {@code true} if replacement chars follow.
     */
    public abstract boolean fallback(char charUnknownHigh, char charUnknownLow, int index);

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
