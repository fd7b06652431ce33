package com.aspose.drawing.internal.encoding4;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;

/**
 * The double-byte tables of a multi-byte code page, in both directions. The pairs are read from the
 * runtime's own charset for the code page.
 */
final class CodePageTable
{
    /**
     * EUC-CN (GB 2312 in two bytes of 0xA1..0xFE).
     */
    static final CodePageTable eucCn = new CodePageTable("GB2312", 0xA1, 0xFE, 0x80, '?',
            new char[] {0x20ac, 0xf8f5}, new byte[] {(byte) 0x80, (byte) 0xff});

    /**
     * EUC-JP (JIS X 0208 in two bytes of 0xA1..0xFE, half-width katakana after 0x8E).
     */
    static final CodePageTable eucJp = new CodePageTable("EUC-JP", 0xA1, 0xFE, 0x80, (char) 0x30fb,
            new char[] {0xf8f0, 0xf8f3}, new byte[] {(byte) 0xa0, (byte) 0xff});

    /**
     * HZ: GB 2312 with both bytes in 0x21..0x7E; '~' is written as "~~".
     */
    static final CodePageTable hz = new CodePageTable("GB2312", 0x21, 0x7E, 0x7F, '?',
            new char[] {'~'}, null);

    /**
     * The char of each double-byte code, indexed by lead &lt;&lt; 8 | trail.
     */
    final char[] doubleByteMap = new char[0x10000];

    /**
     * Two bytes per char: entries 2c and 2c+1 are the lead and trail of char c, or 0 and the single
     * byte.
     */
    final byte[] encodeMap = new byte[0x20000];

    /**
     * @param charsetName the runtime charset of the code page in its 8-bit form.
     * @param low the first byte of a pair.
     * @param high the last byte of a pair.
     * @param singleLimit bytes below this are single and stand for the same char.
     * @param unmapped the char of a pair that the code page leaves empty.
     * @param extraChars chars that have a single byte of their own besides the ASCII range.
     * @param extraBytes their bytes; for HZ ({@code null}) '~' is the pair "~~".
     */
    private CodePageTable(String charsetName, int low, int high, int singleLimit, char unmapped, char[] extraChars,
            byte[] extraBytes)
    {
        java.util.Arrays.fill(doubleByteMap, unmapped);
        for (int c = 0; c < singleLimit; c++)
        {
            encodeMap[c * 2 + 1] = (byte) c;
        }
        for (int i = 0; i < extraChars.length; i++)
        {
            char c = extraChars[i];
            encodeMap[c * 2] = extraBytes == null ? (byte) c : 0;
            encodeMap[c * 2 + 1] = extraBytes == null ? (byte) c : extraBytes[i];
        }
        // Bytes of 0x21..0x7E stand for the same pair with the high bit set (HZ).
        int highBit = high < 0x80 ? 0x80 : 0;
        CharsetDecoder decoder = Charset.forName(charsetName).newDecoder()
                .onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT);
        int[] leads = charsetName.equals("EUC-JP") ? new int[] {0x8e} : new int[0];
        for (int lead = low; lead <= high + leads.length; lead++)
        {
            int leadByte = lead <= high ? lead : leads[lead - high - 1];
            for (int trail = low; trail <= high; trail++)
            {
                char c = decodePair(decoder, (byte) (leadByte | highBit), (byte) (trail | highBit));
                if (c == 0)
                {
                    continue;
                }
                doubleByteMap[leadByte << 8 | trail] = c;
                if (encodeMap[c * 2] == 0 && encodeMap[c * 2 + 1] == 0)
                {
                    encodeMap[c * 2] = (byte) leadByte;
                    encodeMap[c * 2 + 1] = (byte) trail;
                }
            }
        }
        for (int c = singleLimit; c < 0x10000; c++)
        {
            if (encodeMap[c * 2] == 0 && encodeMap[c * 2 + 1] == 0)
            {
                encodeMap[c * 2 + 1] = '?';
            }
        }
    }

    /**
     * @return the one char that the pair decodes to, or 0 if it has none.
     */
    private static char decodePair(CharsetDecoder decoder, byte lead, byte trail)
    {
        try
        {
            CharBuffer chars = decoder.reset().decode(ByteBuffer.wrap(new byte[] {lead, trail}));
            return chars.remaining() == 1 ? chars.get(0) : 0;
        }
        catch (CharacterCodingException e)
        {
            return 0;
        }
    }
}
