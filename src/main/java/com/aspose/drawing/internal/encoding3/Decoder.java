package com.aspose.drawing.internal.encoding3;

/**
 * Turns a sequence of byte blocks into chars, keeping a sequence that a block ends in the middle
 * of until the next block, or until a flush. A subclass overrides either the getChars forms or the
 * decode forms, which are the same operation under two names; each form hands on to the other.
 */
public abstract class Decoder
{
    /**
     * @return the number of chars that decoding the bytes gives.
     */
    public int getChars(byte[] bytes, int byteIndex, int byteCount)
    {
        return getChars(bytes, byteIndex, byteCount, false);
    }

    /**
     * @return the number of chars that decoding the bytes gives, with a flush at the end if asked.
     */
    public int getChars(byte[] bytes, int byteIndex, int byteCount, boolean flush)
    {
        return decode(bytes, byteIndex, byteCount, flush);
    }

    /**
     * Decodes bytes into the char array.
     *
     * @return the number of chars written.
     */
    public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex)
    {
        return getChars(bytes, byteIndex, byteCount, chars, charIndex, false);
    }

    /**
     * Decodes bytes into the char array, with a flush at the end if asked.
     *
     * @return the number of chars written.
     */
    public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex, boolean flush)
    {
        return decode(bytes, byteIndex, byteCount, chars, charIndex, flush);
    }

    /**
     * The same as {@link #getChars(byte[], int, int)}.
     */
    public int decode(byte[] bytes, int byteIndex, int byteCount)
    {
        return decode(bytes, byteIndex, byteCount, false);
    }

    /**
     * The same as {@link #getChars(byte[], int, int, boolean)}.
     */
    public int decode(byte[] bytes, int byteIndex, int byteCount, boolean flush)
    {
        return getChars(bytes, byteIndex, byteCount, flush);
    }

    /**
     * The same as {@link #getChars(byte[], int, int, char[], int)}.
     */
    public int decode(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex)
    {
        return decode(bytes, byteIndex, byteCount, chars, charIndex, false);
    }

    /**
     * The same as {@link #getChars(byte[], int, int, char[], int, boolean)}.
     */
    public int decode(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex, boolean flush)
    {
        return getChars(bytes, byteIndex, byteCount, chars, charIndex, flush);
    }

    /**
     * Drops the state kept between calls. Subclasses that keep state clear it and call this.
     */
    public void reset()
    {
    }
}
