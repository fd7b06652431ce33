/*
 * Encodes chars through the hz code page table. Chars whose table entry has two bytes are written
 * between "~{" and "~}" markers, and single-byte chars are written plain. The escaped flag carries
 * over from one encode call to the next until a flush or reset. The counting overload runs the
 * real encode into a scratch buffer and then restores the flag.
 */
package com.aspose.drawing.internal.encoding4;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;

class HzEncoder extends com.aspose.drawing.internal.encoding3.Encoder2
{
    private CodePageTable mode = CodePageTable.hz;
    /**
     * True while output is inside an open "~{" span. It persists across calls, so a later call
     * knows whether it must open or close a span first.
     */
    private boolean escaped = false;

    @Override
    public int encode(char[] chars, int charIndex, int charCount, boolean flush)
    {
        // The worst case per char is two marker bytes plus two data bytes, hence 4 per char. The 6
        // spare bytes leave room for the closing "~}" written on flush.
        byte[] bytes = new byte[charCount * 4 + 6];
        // Counting leaves the escaped flag as it was.
        boolean savedEscaped = escaped;
        int count = encode(chars, charIndex, charCount, bytes, 0, flush);
        escaped = savedEscaped;
        return count;
    }

    @Override
    public int encode(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, boolean flush)
    {
        if (chars == null)
            throw new ArgumentNullException("chars");

        if (bytes == null)
            throw new ArgumentNullException("bytes");

        if (charIndex < 0 || charIndex > chars.length)
            throw new ArgumentOutOfRangeException("charIndex");

        if (charCount < 0 || charCount > chars.length - charIndex)
            throw new ArgumentOutOfRangeException("charCount");

        if (byteIndex < 0 || byteIndex > bytes.length)
            throw new ArgumentOutOfRangeException("byteIndex");

        int charEnd = charIndex + charCount;
        int byteStart = byteIndex;

        for (int index = charIndex; index < charEnd; ++index, --charCount)
        {
            char ch = chars[index];

            byte[] charBytes = getCharBytes(ch);

            if (charBytes.length == 2)
            {
                // the tilde is always written outside the escaped mode
                if (ch == '~')
                {
                    if (escaped)
                    {
                        // close the escape sequence
                        bytes[byteIndex++] = '~';
                        bytes[byteIndex++] = '}';

                        escaped = false;
                    }

                    // write the tilde's bytes
                    for (byte b : charBytes)
                    {
                        bytes[byteIndex++] = b;
                    }
                }
                else
                {
                    if (!escaped)
                    {
                        bytes[byteIndex++] = '~';
                        bytes[byteIndex++] = '{';

                        escaped = true;
                    }

                    // write 2 byte escaped char bytes
                    for (byte b : charBytes)
                    {
                        bytes[byteIndex++] = b;
                    }
                }
            }
            else
            {
                // write unescaped char like control chars and ASCII
                if (escaped)
                {
                    bytes[byteIndex++] = '~';
                    bytes[byteIndex++] = '}';

                    escaped = false;
                }

                // write 1 byte char bytes
                for (byte b : charBytes)
                {
                    bytes[byteIndex++] = b;
                }
            }
        }

        // On flush, an open span is closed, and reset() clears the flag, so the next call starts
        // outside a span.
        if (flush)
        {
            if (escaped)
            {
                // to ensure the following encoding start from ASCII
                bytes[byteIndex++] = '~';
                bytes[byteIndex++] = '}';
            }

            // reset states
            reset();
        }

        // The count includes every marker byte written, not just the data bytes.
        return byteIndex - byteStart;
    }

    @Override
    public void reset()
    {
        super.reset();
        escaped = false;
    }

    /**
     * Each char owns two slots in encodeMap, at c*2 and c*2+1; for 'A' (65) these are slots 130
     * and 131. A nonzero byte in the first slot means a two-byte code, returned in slot order.
     * Otherwise only the byte in the second slot is returned.
     */
    private byte[] getCharBytes(char c)
    {
        byte second = this.mode.encodeMap[c * 2];
        byte first = this.mode.encodeMap[c * 2 + 1];

        if (second != 0)
        {
            return new byte[]{second, first};
        }

        return new byte[]{first};
    }
}
