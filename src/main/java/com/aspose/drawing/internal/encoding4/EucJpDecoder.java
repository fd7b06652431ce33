/*
 * Decodes bytes into chars with a double-byte table. A byte from 0xA1 to 0xFE, or 0x8E, is held as
 * a lead and paired with the next byte to form a 16-bit index into the table's double-byte map.
 * Other bytes map to single chars. The held lead lives in leadPending and leadByte and can span
 * calls, so one instance must receive a stream's chunks in order, with flush on the last chunk.
 */
package com.aspose.drawing.internal.encoding4;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.encoding3.Decoder;

class EucJpDecoder extends Decoder {
    /**
     * Shared table; only doubleByteMap is read here.
     */
    private CodePageTable table = CodePageTable.eucJp;
    /**
     * Only meaningful while leadPending is true.
     */
    byte leadByte;
    boolean leadPending = false;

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
        // Counting decodes into a throwaway array; the pending lead is put back afterwards.
        boolean savedPending = this.leadPending;
        byte savedLead = this.leadByte;
        // byteCount + 1 covers one char per byte plus a flushed leftover lead.
        int count = getChars(bytes, byteIndex, byteCount, new char[byteCount + 1], 0, flush);
        this.leadPending = savedPending;
        this.leadByte = savedLead;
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

        // The start offset, so the return value counts only this call's chars.
        int charsWritten = charIndex;
        while (byteCount-- > 0) {
            byte currentByte = bytes[byteIndex++];
            if (this.leadPending) {
                // The trail byte is taken as it is, even if it is itself in the lead range.
                chars[charIndex++] = this.decodeDoubleByte(this.leadByte, currentByte);
                this.leadPending = false;
            } else if ((currentByte & 255) > 160 && (currentByte & 255) < 255 || (currentByte & 255) == 142) {
                // For example, 0x8E followed by 0xB1 later becomes one char read from index
                // 0x8EB1.
                this.leadPending = true;
                this.leadByte = currentByte;
            } else {
                // Reached by 0x00 to 0xA0 except 0x8E, and by 0xFF.
                chars[charIndex++] = this.decodeSingleByte(currentByte);
            }
        }
        if (flush) {
            // A lead left at the end of the stream becomes 0x30fb rather than being dropped.
            if (this.leadPending)
                chars[charIndex++] = 0x30fb;
            this.reset();
        }
        charsWritten = charIndex - charsWritten;
        return charsWritten;
    }

    @Override
    public void reset() {
        super.reset();
        this.leadPending = false;
    }

    private char decodeSingleByte(byte b) {
        // Codes up to 128 pass through unchanged, so 0x80 maps to 0x0080. 0xA0 maps to 0xf8f0, and
        // 0xFF maps to 0xf8f3. The remaining bytes, from 129 to 159 here, give 0x30fb.
        if ((b & 0xff) <= 128)
            return (char) (b & 0xff);
        else if ((b & 255) == 160)
            return (char) 0xf8f0;
        else if ((b & 255) == 255)
            return (char) 0xf8f3;
        else
            return (char) 0x30fb;
    }

    private char decodeDoubleByte(byte byte1, byte byte2) {
        // Masking with 255 avoids sign extension. For example, 0xA4 and 0xA2 give index 0xA4A2.
        return table.doubleByteMap[(byte1 & 255) << 8 | byte2 & 255];
    }
}
