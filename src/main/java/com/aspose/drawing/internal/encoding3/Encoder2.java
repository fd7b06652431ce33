package com.aspose.drawing.internal.encoding3;

/**
 * Turns a sequence of char blocks into bytes, keeping a surrogate or shift state that a block
 * ends in until the next block, or until a flush. A subclass overrides either the getBytes forms
 * or the encode forms, which are the same operation under two names; each form hands on to the
 * other.
 */
public abstract class Encoder2
{
    /**
     * @return the number of bytes that encoding the chars gives, with a flush at the end if asked.
     */
    public int getBytes(char[] chars, int charIndex, int charCount, boolean flush)
    {
        return encode(chars, charIndex, charCount, flush);
    }

    /**
     * Encodes chars into the byte array, with a flush at the end if asked.
     *
     * @return the number of bytes written.
     */
    public int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, boolean flush)
    {
        return encode(chars, charIndex, charCount, bytes, byteIndex, flush);
    }

    /**
     * The same as {@link #getBytes(char[], int, int, boolean)}.
     */
    public int encode(char[] chars, int charIndex, int charCount, boolean flush)
    {
        return getBytes(chars, charIndex, charCount, flush);
    }

    /**
     * The same as {@link #getBytes(char[], int, int, byte[], int, boolean)}.
     */
    public int encode(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, boolean flush)
    {
        return getBytes(chars, charIndex, charCount, bytes, byteIndex, flush);
    }

    /**
     * Drops the state kept between calls. Subclasses that keep state clear it and call this.
     */
    public void reset()
    {
    }
}
