package com.aspose.drawing.internal.encoding4;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.encoding3.Decoder;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;

/**
 * Decodes ISCII in one script, starting from the script that it is built with. An attribute byte
 * 0xEF and a script code switch the script; a byte followed by the nukta may be one char, so such a
 * byte is held until the next one, across calls until a flush or reset. A doubled halant gives the
 * halant and a zero-width non-joiner, a halant and a nukta the halant and a zero-width joiner.
 *
 * <p>The table is shared by every script: the Devanagari chars of the bytes 0xA0..0xFF and of the
 * nukta pairs, taken from the runtime's ISCII-91 charset. The Unicode blocks of the other scripts
 * follow the Devanagari block's layout, so a script only moves the chars by its block's offset.
 */
class VendorDecoder extends Decoder
{
    /**
     * The attribute byte that starts a script switch; the script's code follows it.
     */
    static final int ATR = 0xEF;

    static final int HALANT = 0xE8;

    static final int NUKTA = 0xE9;

    static final char ZWNJ = '\u200C';

    static final char ZWJ = '\u200D';

    /**
     * The Devanagari char of each byte from 0x80 (0 where it has none).
     */
    static final char[] singles = new char[128];

    /**
     * The Devanagari char of each byte from 0x80 followed by a nukta (0 where the pair is no char).
     */
    static final char[] nuktaPairs = new char[128];

    private static final int DEVANAGARI = 0x0900;

    static
    {
        CharsetDecoder decoder = Charset.forName("x-ISCII91").newDecoder()
                .onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT);
        for (int b = 0xA0; b <= 0xFF; b++)
        {
            if (b == ATR || b == NUKTA)
            {
                continue;
            }
            singles[b - 0x80] = decode(decoder, new byte[] {(byte) b});
            char pair = decode(decoder, new byte[] {(byte) b, (byte) NUKTA});
            if (b != HALANT && pair != 0 && pair != singles[b - 0x80])
            {
                nuktaPairs[b - 0x80] = pair;
            }
        }
        singles[NUKTA - 0x80] = decode(decoder, new byte[] {(byte) NUKTA});
    }

    /**
     * @return the start of the Unicode block of the script with the given attribute code, or -1.
     */
    static int blockOf(int script)
    {
        switch (script)
        {
            case 0x42: // Devanagari
                return 0x0900;
            case 0x43: // Bengali
            case 0x46: // Assamese
                return 0x0980;
            case 0x44: // Tamil
                return 0x0B80;
            case 0x45: // Telugu
                return 0x0C00;
            case 0x47: // Oriya
                return 0x0B00;
            case 0x48: // Kannada
                return 0x0C80;
            case 0x49: // Malayalam
                return 0x0D00;
            case 0x4A: // Gujarati
                return 0x0A80;
            case 0x4B: // Punjabi (Gurmukhi)
                return 0x0A00;
            default:
                return -1;
        }
    }

    /**
     * @return the script code of a Unicode block start (the first that uses it).
     */
    static int scriptOf(int block)
    {
        for (int script = 0x42; script <= 0x4B; script++)
        {
            if (blockOf(script) == block)
            {
                return script;
            }
        }
        return -1;
    }

    /**
     * @return the char of a Devanagari char in the script's block; the dandas stay shared.
     */
    static char toScript(char devanagari, int block)
    {
        if (devanagari < DEVANAGARI || devanagari >= DEVANAGARI + 0x80 || devanagari == '\u0964' || devanagari == '\u0965')
        {
            return devanagari;
        }
        return (char) (devanagari - DEVANAGARI + block);
    }

    /**
     * @return the ISCII bytes of a Devanagari char: one byte, or a byte and the nukta; null if none.
     */
    static byte[] encode(char devanagari)
    {
        for (int i = 0; i < 128; i++)
        {
            if (singles[i] == devanagari)
            {
                return new byte[] {(byte) (i + 0x80)};
            }
        }
        for (int i = 0; i < 128; i++)
        {
            if (nuktaPairs[i] == devanagari)
            {
                return new byte[] {(byte) (i + 0x80), (byte) NUKTA};
            }
        }
        return null;
    }

    private static char decode(CharsetDecoder decoder, byte[] bytes)
    {
        try
        {
            CharBuffer chars = decoder.reset().decode(ByteBuffer.wrap(bytes));
            return chars.remaining() == 1 ? chars.get(0) : 0;
        }
        catch (CharacterCodingException e)
        {
            return 0;
        }
    }

    private final int defaultScript;

    private int block;

    /**
     * The byte held back (a possible start of a pair), or -1.
     */
    private int held = -1;

    VendorDecoder(byte script)
    {
        this.defaultScript = script;
        this.block = blockOf(script);
    }

    @Override
    public int getChars(byte[] bytes, int byteIndex, int byteCount, boolean flush)
    {
        if (bytes == null)
            throw new ArgumentNullException("bytes");
        if (byteIndex < 0 || byteIndex > bytes.length)
            throw new ArgumentOutOfRangeException("byteIndex");
        if (byteCount < 0 || byteCount > bytes.length - byteIndex)
            throw new ArgumentOutOfRangeException("byteCount");
        // Counting leaves the held byte and the script as they were.
        int savedHeld = held;
        int savedBlock = block;
        int count = getChars(bytes, byteIndex, byteCount, new char[byteCount * 2 + 1], 0, flush);
        held = savedHeld;
        block = savedBlock;
        return count;
    }

    @Override
    public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex, boolean flush)
    {
        if (bytes == null)
            throw new ArgumentNullException("bytes");
        if (chars == null)
            throw new ArgumentNullException("chars");
        if (byteIndex < 0 || byteIndex > bytes.length)
            throw new ArgumentOutOfRangeException("byteIndex");
        if (byteCount < 0 || byteCount > bytes.length - byteIndex)
            throw new ArgumentOutOfRangeException("byteCount");
        if (charIndex < 0 || charIndex > chars.length)
            throw new ArgumentOutOfRangeException("charIndex");

        int start = charIndex;
        for (int i = byteIndex; i < byteIndex + byteCount; i++)
        {
            int b = bytes[i] & 0xFF;
            if (held == ATR)
            {
                // An unknown script code leaves the script as it is.
                if (blockOf(b) >= 0)
                    block = blockOf(b);
                held = -1;
                continue;
            }
            if (held >= 0)
            {
                if (b == NUKTA && held == HALANT)
                {
                    chars[charIndex++] = single(HALANT);
                    chars[charIndex++] = ZWJ;
                    held = -1;
                    continue;
                }
                if (b == NUKTA && nuktaPairs[held - 0x80] != 0)
                {
                    chars[charIndex++] = toScript(nuktaPairs[held - 0x80], block);
                    held = -1;
                    continue;
                }
                if (b == HALANT && held == HALANT)
                {
                    chars[charIndex++] = single(HALANT);
                    chars[charIndex++] = ZWNJ;
                    held = -1;
                    continue;
                }
                chars[charIndex++] = single(held);
                held = -1;
            }
            if (b == ATR || b == HALANT || b >= 0x80 && nuktaPairs[b - 0x80] != 0)
                held = b;
            else
                chars[charIndex++] = single(b);
        }
        if (flush)
        {
            if (held >= 0 && held != ATR)
                chars[charIndex++] = single(held);
            reset();
        }
        return charIndex - start;
    }

    @Override
    public void reset()
    {
        super.reset();
        held = -1;
        block = blockOf(defaultScript);
    }

    private char single(int b)
    {
        if (b < 0x80)
            return (char) b;
        char c = singles[b - 0x80];
        return c == 0 ? '?' : toScript(c, block);
    }
}
