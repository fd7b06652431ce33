package com.aspose.drawing.internal.jg;

import com.aspose.drawing.internal.Exceptions.ArgumentException;

/**
 * Storage for all the encoder state that needs to be passed between calls to each of the encode methods.
 */
public class CodecState {
    /**
     * The input characters
     */
    public char[] chars;
    /**
     * The output bytes
     */
    public byte[] bytes;
    /**
     * Index of next input char
     */
    public int charIndex;
    /**
     * First char which is not included in encoding
     */
    public int charLimit;
    /**
     * Index where next byte is to be written
     */
    public int byteIndex;
    /**
     * If true this is the last data to be encoded
     */
    public boolean flush;

    /**
     * Create state for current input and output buffers
     *
     * @param chars     the characters to be encoded
     * @param charIndex the index of the first character to be encoded
     * @param charCount the number of characters to be encoded
     * @param bytes     the output buffer
     * @param byteIndex the index in the buffer where output is to be written
     * @param flush     true if this is the last data to be encoded
     */
    public CodecState(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, boolean flush) {
        this.chars = chars;
        this.bytes = bytes;
        this.charIndex = charIndex;
        // charLimit is exclusive; for example, charIndex 3 with charCount 5 gives 8, so chars 3 to
        // 7 are encoded.
        charLimit = charIndex + charCount;
        this.byteIndex = byteIndex;
        this.flush = flush;
    }

    /**
     * Write a byte into the output buffer
     *
     * @param b the byte to be output
     */
    public void writeByte(byte b) {
        // Space is checked on every byte, so when this throws, the bytes before it are already
        // written and byteIndex has moved past them.
        if (byteIndex >= bytes.length)
            throw new ArgumentException("Insufficient Space", "bytes");

        bytes[byteIndex++] = b;
    }
}
