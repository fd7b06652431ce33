/*
 * Public face of this encoding. It validates arguments, then delegates to a fresh EucJpEncoder or
 * EucJpDecoder with flush set on every call. Each call is therefore a complete stream, and a
 * trailing lone lead comes out as one replacement char. getBytes and getChars that return arrays
 * allocate the worst-case size from getMaxByteCount or getMaxCharCount, run the 5-argument
 * overload, and copy out the used prefix.
 */
package com.aspose.drawing.internal.encoding4;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.encoding3.Decoder;
import com.aspose.drawing.internal.encoding3.Encoder2;

public class EucJpEncoding extends ByteEncoder {
    public EucJpEncoding() {
        super(51932);
    }

    @Override
    public int getMaxByteCount(int charCount) {
        if (charCount < 0)
            throw new ArgumentOutOfRangeException("charCount");
        // Two bytes per char plus 2 spare. For example, 4 chars give 10.
        return charCount * 2 + 2;
    }

    @Override
    public int getMaxCharCount(int byteCount) {
        if (byteCount < 0)
            throw new ArgumentOutOfRangeException("byteCount");
        // One char per byte plus one for a flushed trailing lead. For example, 3 bytes give 4.
        return byteCount + 1;
    }

    @Override
    public int getByteCount(char[] chars, int index, int count) {
        if (chars == null)
            throw new ArgumentNullException("chars");
        if (index < 0 || index > chars.length)
            throw new ArgumentOutOfRangeException("index");
        if (count < 0 || count > chars.length - index)
            throw new ArgumentOutOfRangeException("count");
        // The count comes from a complete encode into a throwaway buffer.
        return getEncoder().getBytes(chars, index, count, true);
    }

    @Override
    public byte[] getBytes(char[] chars) {
        if (chars == null)
            throw new ArgumentNullException("chars");
        return getBytes(chars, 0, chars.length);
    }

    @Override
    public byte[] getBytes(char[] chars, int charIndex, int charCount) {
        if (chars == null)
            throw new ArgumentNullException("chars");
        if (charIndex < 0 || charIndex > chars.length)
            throw new ArgumentOutOfRangeException("charIndex");
        if (charCount < 0 || charCount > chars.length - charIndex)
            throw new ArgumentOutOfRangeException("charCount");

        // Worst-case buffer, trimmed by the copy below.
        byte[] result = new byte[this.getMaxByteCount(charCount)];
        int resultByteCount = getBytes(chars, charIndex, charCount, result, 0);
        byte[] newresult = new byte[resultByteCount];
        System.arraycopy(result, 0, newresult, 0, resultByteCount);
        return newresult;
    }

    @Override
    public int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex) {
        return getEncoder().getBytes(chars, charIndex, charCount, bytes, byteIndex, true);
    }

    @Override
    public int getCharCount(byte[] bytes, int index, int count) {
        if (bytes == null)
            throw new ArgumentNullException("bytes");
        if (index < 0 || index > bytes.length)
            throw new ArgumentOutOfRangeException("index");
        if (count < 0 || index + count > bytes.length)
            throw new ArgumentOutOfRangeException("count");
        // Decodes with flush, so a trailing lone lead counts as one char.
        return getDecoder().getChars(bytes, index, count, true);
    }

    @Override
    public char[] getChars(byte[] bytes) {
        if (bytes == null)
            throw new ArgumentNullException("bytes");
        return getChars(bytes, 0, bytes.length);
    }

    @Override
    public char[] getChars(byte[] bytes, int byteIndex, int byteCount) {
        if (bytes == null)
            throw new ArgumentNullException("bytes");

        if (byteIndex < 0 || byteIndex > bytes.length)
            throw new ArgumentOutOfRangeException("byteIndex");

        if (byteCount < 0 || !(byteIndex + byteCount <= bytes.length))
            throw new ArgumentOutOfRangeException("byteCount");

        // Worst-case size; the copy afterwards keeps only the chars written.
        char[] chars = new char[this.getMaxCharCount(byteCount)];
        int charCount = this.getChars(bytes, byteIndex, byteCount, chars, 0);

        char[] newChars = new char[charCount];
        System.arraycopy(chars, 0, newChars, 0, charCount);
        return newChars;
    }

    @Override
    public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        // Flushing here means the destination must also have room for the replacement char of a
        // trailing lead.
        return getDecoder().getChars(bytes, byteIndex, byteCount, chars, charIndex, true);
    }

    @Override
    public Encoder2 getEncoder() {
        // A new encoder per call, so nothing is shared between threads or calls.
        return new EucJpEncoder();
    }

    @Override
    public Decoder getDecoder() {
        // A new decoder per call, so no held lead crosses calls.
        return new EucJpDecoder();
    }
}
