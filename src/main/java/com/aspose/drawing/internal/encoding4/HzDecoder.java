/*
 * Decodes a byte stream that switches between a single-byte mode and a double-byte mode using '~'
 * escapes. "~{" enters double-byte mode and "~}" leaves it. In single-byte mode, "~~" gives '~'
 * and "~" followed by a newline is dropped. In double-byte mode, byte pairs index the table's
 * double-byte map. The mode flag and at most one held byte persist across calls, so one instance
 * must see a stream's chunks in order, with flush on the last chunk.
 */
package com.aspose.drawing.internal.encoding4;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.encoding3.Decoder;

class HzDecoder extends Decoder {
    /**
     * Shared table; only doubleByteMap is read.
     */
    private CodePageTable table = CodePageTable.hz;

    /**
     * True between "~{" and "~}", meaning bytes at 0x20 and above are read in pairs.
     */
    private boolean pending = false;
    /**
     * Slot 0 holds a byte waiting for its partner: a '~' in single-byte mode, or a lead or '~' in
     * double-byte mode.
     */
    private byte[] pendingBytes = new byte[2];
    /**
     * Holds '?' for the held byte; it is written out only if the stream is flushed before the
     * partner arrives.
     */
    private char[] pendingChars = new char[2];
    /**
     * Either 0 or 1; 1 means pendingBytes[0] is waiting.
     */
    private int pendingByteCount = 0;
    private int pendingCharCount = 0;

    @Override
    public int getChars(byte[] bytes, int byteIndex, int byteCount) {
        return getChars(bytes, byteIndex, byteCount, false);
    }

    @Override
    public int getChars(byte[] bytes, int byteIndex, int byteCount, boolean flush) {
        if (bytes == null)
            throw new ArgumentNullException("bytes");
        if (byteIndex < 0 || byteIndex > bytes.length)
            throw new ArgumentOutOfRangeException("index");
        if (byteCount < 0 || byteCount > bytes.length - byteIndex)
            throw new ArgumentOutOfRangeException("count");
        // Counting leaves the mode and the held byte as they were.
        boolean savedPending = this.pending;
        // Copies are taken so the arrays put back hold the values from before the scratch decode.
        byte[] savedBytes = this.pendingBytes.clone();
        char[] savedChars = this.pendingChars.clone();
        int savedByteCount = this.pendingByteCount;
        int savedCharCount = this.pendingCharCount;
        // byteCount + 1 is enough here: a byte yields at most one char, except that "~" plus an
        // unknown byte yields two chars for two bytes, and a flushed held byte adds one '?'.
        int count = getChars(bytes, byteIndex, byteCount, new char[byteCount + 1], 0, flush);
        this.pending = savedPending;
        this.pendingBytes = savedBytes;
        this.pendingChars = savedChars;
        this.pendingByteCount = savedByteCount;
        this.pendingCharCount = savedCharCount;
        return count;
    }

    @Override
    public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        return getChars(bytes, byteIndex, byteCount, chars, charIndex, false);
    }

    @Override
    public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex, boolean flush) {
        if (bytes == null)
            throw new ArgumentNullException("bytes");
        if (chars == null)
            throw new ArgumentNullException("chars");
        if (byteIndex < 0 || byteIndex > bytes.length)
            throw new ArgumentOutOfRangeException("byteIndex");
        if (byteCount < 0 || byteIndex + byteCount > bytes.length)
            throw new ArgumentOutOfRangeException("byteCount");
        if (charIndex < 0 || charIndex > chars.length)
            throw new ArgumentOutOfRangeException("charIndex");

        int charsWritten = charIndex;
        while (byteCount-- > 0) {
            byte currentByte = bytes[byteIndex++];

            // A held byte is waiting, so the current byte completes the pair and both are
            // consumed.
            if (this.pendingByteCount == 1) {
                if (this.pending) {
                    // In double-byte mode a held '~' may be an escape or a lead byte, so the next
                    // byte decides which.
                    if (this.pendingBytes[0] == 0x7e) {
                        // "~{" or "~" followed by a newline inside double-byte mode writes nothing
                        // and stays in that mode.
                        if (currentByte == 0x7b || currentByte == 0x0a) {
                            ; // nothing to output
                        } else if (currentByte == 0x7d) {
                            // "~}" returns to single-byte mode without writing a char.
                            this.pending = false;
                        } else {
                            // Any other byte after '~' is treated as a trail, decoding index
                            // 0x7E00 | trail.
                            chars[charIndex++] = this.decodeDoubleByte(this.pendingBytes[0], currentByte);
                        }
                    } else {
                        // An ordinary lead pairs with whatever byte follows. For example, 0x30
                        // then 0x21 reads index 0x3021.
                        chars[charIndex++] = this.decodeDoubleByte(this.pendingBytes[0], currentByte);
                    }
                    this.resetPending();
                    continue;
                } else {
                    // "~" followed by a newline, and a stray "~}", drop both bytes.
                    if (currentByte == 0x0a || currentByte == 0x7d) {
                        ; // nothing to output
                    } else if (currentByte == 0x7b) {
                        // "~{" switches to double-byte mode; the next bytes are read as pairs.
                        this.pending = true;
                    } else if (currentByte == 0x7e) {
                        // "~~" yields a single '~'.
                        chars[charIndex++] = 0x7e;
                    } else {
                        // An unrecognized escape keeps both parts. For example, "~A" yields '~'
                        // then 'A'.
                        chars[charIndex++] = 0x7e;
                        chars[charIndex++] = this.decodeSingleByte(currentByte);
                    }
                    this.resetPending();
                    continue;
                }
            } else if (this.pendingByteCount == 0) {
                if (this.pending) {
                    // Control bytes below 0x20 pass through as single chars even in double-byte
                    // mode, without leaving the mode. For example, a newline stays a newline.
                    if ((currentByte & 255) < 32) {
                        chars[charIndex++] = this.decodeSingleByte(currentByte);
                        continue;
                    } else {
                        // The byte is held as a lead, and '?' stands in for it in case the stream
                        // ends here.
                        this.pendingBytes[this.pendingByteCount++] = currentByte;
                        this.pendingChars[this.pendingCharCount++] = '?';
                        continue;
                    }
                } else {
                    if (currentByte == 0x7e) {
                        // A '~' in single-byte mode is held until the next byte shows which escape
                        // it starts.
                        this.pendingBytes[this.pendingByteCount++] = currentByte;
                        this.pendingChars[this.pendingCharCount++] = '?';
                        continue;
                    } else {
                        chars[charIndex++] = this.decodeSingleByte(currentByte);
                        continue;
                    }
                }
            }
        }
        if (flush) {
            // A byte still held at flush becomes '?'. reset then returns to single-byte mode.
            if (this.pendingCharCount > 0) {
                chars[charIndex++] = this.pendingChars[0];
            }
            this.reset();
        }
        charsWritten = charIndex - charsWritten;
        return charsWritten;
    }

    private void resetPending() {
        // Replaces the arrays rather than clearing them, so the copies saved in the counting
        // overload stay untouched.
        this.pendingBytes = new byte[2];
        this.pendingByteCount = 0;
        this.pendingChars = new char[2];
        this.pendingCharCount = 0;
    }

    @Override
    public void reset() {
        // Besides dropping any held byte, reset also returns to single-byte mode.
        super.reset();
        this.resetPending();
        this.pending = false;
    }

    private char decodeSingleByte(byte b) {
        // Bytes below 128 map to the same code, except '~', which becomes '?'. 0x80 maps to
        // 0x20ac, 0xFF maps to 0xf8f5, and other bytes above 0x80 become '?'.
        if ((b & 255) < 128) {
            if ((b & 255) != 0x7e) // "~"
                return (char) (b & 255);
            else
                return (char) 63;
        } else if ((b & 255) == 128)
            return (char) 0x20ac;
        else if ((b & 255) == 255)
            return (char) 0xf8f5;
        else
            return (char) 63;
    }

    private char decodeDoubleByte(byte byte1, byte byte2) {
        // Masking stops sign extension. For example, '~' (0x7E) with 0x21 gives index 0x7E21.
        return table.doubleByteMap[(byte1 & 255) << 8 | byte2 & 255];
    }
}
