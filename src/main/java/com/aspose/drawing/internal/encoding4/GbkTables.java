package com.aspose.drawing.internal.encoding4;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;

/**
 * The GB 18030 encoding table that {@link Gb18030Encoding} reads, taken from the runtime's own
 * GB18030 charset. For each char it holds the two-byte code (lead above 0x80), or the linear index
 * of its four-byte code from the start of its range plus 0x2000, or U+FFFD when it has none. An
 * index entry holds the string in its high bits and the row within it in its low four bits; a row
 * holds the 256 chars that share a high byte.
 */
final class GbkTables
{
    /**
     * The row of each high byte of a char.
     */
    static final short[] indexes = new short[256];

    /**
     * The codes, sixteen rows to a string.
     */
    static final String[] strings = new String[16];

    static
    {
        CharsetEncoder encoder = Charset.forName("GB18030").newEncoder()
                .onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT);
        StringBuilder builder = new StringBuilder(4096);
        for (int high = 0; high < 256; high++)
        {
            indexes[high] = (short) ((high / 16) << 4 | high % 16);
            for (int low = 0; low < 256; low++)
            {
                builder.append(codeOf(encoder, (char) (high << 8 | low)));
            }
            if (high % 16 == 15)
            {
                strings[high / 16] = builder.toString();
                builder.setLength(0);
            }
        }
    }

    private GbkTables()
    {
    }

    private static char codeOf(CharsetEncoder encoder, char ch)
    {
        byte[] code;
        try
        {
            ByteBuffer bytes = encoder.reset().encode(CharBuffer.wrap(new char[] {ch}));
            code = new byte[bytes.remaining()];
            bytes.get(code);
        }
        catch (CharacterCodingException e)
        {
            return '\uFFFD';
        }
        if (code.length == 1)
        {
            return ch;
        }
        if (code.length == 2)
        {
            return (char) ((code[0] & 0xFF) << 8 | code[1] & 0xFF);
        }
        if (code.length != 4)
        {
            return '\uFFFD';
        }
        int index = (((code[0] & 0xFF) - 0x81) * 10 + (code[1] & 0xFF) - 0x30) * 1260
                + ((code[2] & 0xFF) - 0x81) * 10 + (code[3] & 0xFF) - 0x30;
        // The encoder adds the start of the private-use and of the compatibility range again.
        if (ch >= '\uF900')
        {
            index -= 37801;
        }
        else if (ch >= '\uE000')
        {
            index -= 33469;
        }
        return (char) (index + 0x2000);
    }
}
