package com.aspose.drawing.internal.encoding4;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;

/**
 * The GB 18030 decoding tables that {@link Gb18030Encoding} reads, taken from the runtime's own
 * GB18030 charset. A row index entry holds the string in its high bits and the row within that
 * string in its low four bits; a string holds sixteen rows.
 */
final class Gb18030Tables
{
    /**
     * The row of each lead byte 0x81..0xFE; a row holds the chars of the trail bytes 0x40..0xFE.
     */
    static final short[] twoByteRowIndex = new short[0xFF];

    /**
     * The chars of the two-byte codes.
     */
    static final String[] twoByteStrings;

    /**
     * The row of each high byte of a four-byte code's linear index; a row holds 256 chars.
     */
    static final short[] fourByteRowIndex = new short[(39419 >> 8) + 1];

    /**
     * The chars of the four-byte codes whose linear index is below 39420.
     */
    static final String[] fourByteStrings;

    static
    {
        CharsetDecoder decoder = Charset.forName("GB18030").newDecoder()
                .onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT);

        final int trails = 0xFE - 0x40 + 1;
        StringBuilder[] two = new StringBuilder[(0xFE - 0x81) / 16 + 1];
        for (int lead = 0x81; lead <= 0xFE; lead++)
        {
            int row = lead - 0x81;
            twoByteRowIndex[lead] = (short) ((row / 16) << 4 | row % 16);
            if (two[row / 16] == null)
            {
                two[row / 16] = new StringBuilder();
            }
            for (int trail = 0x40; trail < 0x40 + trails; trail++)
            {
                two[row / 16].append(decode(decoder, new byte[] {(byte) lead, (byte) trail}));
            }
        }
        twoByteStrings = toStrings(two);

        StringBuilder[] four = new StringBuilder[(fourByteRowIndex.length - 1) / 16 + 1];
        for (int row = 0; row < fourByteRowIndex.length; row++)
        {
            fourByteRowIndex[row] = (short) ((row / 16) << 4 | row % 16);
            if (four[row / 16] == null)
            {
                four[row / 16] = new StringBuilder();
            }
            for (int low = 0; low < 256; low++)
            {
                int index = row << 8 | low;
                byte[] code = new byte[4];
                code[3] = (byte) (index % 10 + 0x30);
                code[2] = (byte) (index / 10 % 126 + 0x81);
                code[1] = (byte) (index / 1260 % 10 + 0x30);
                code[0] = (byte) (index / 12600 + 0x81);
                four[row / 16].append(decode(decoder, code));
            }
        }
        fourByteStrings = toStrings(four);
    }

    private Gb18030Tables()
    {
    }

    private static String[] toStrings(StringBuilder[] builders)
    {
        String[] strings = new String[builders.length];
        for (int i = 0; i < builders.length; i++)
        {
            strings[i] = builders[i].toString();
        }
        return strings;
    }

    /**
     * @return the one BMP char of the code, or U+FFFD if it has none.
     */
    private static char decode(CharsetDecoder decoder, byte[] code)
    {
        try
        {
            CharBuffer chars = decoder.reset().decode(ByteBuffer.wrap(code));
            return chars.remaining() == 1 ? chars.get(0) : '\uFFFD';
        }
        catch (CharacterCodingException e)
        {
            return '\uFFFD';
        }
    }
}
