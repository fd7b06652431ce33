package com.aspose.drawing.internal.encoding4;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.encoding3.Encoder2;

import java.text.Normalizer;

/**
 * Encodes to ISCII, starting in the script that it is built with. A char of another Indic block
 * first writes the attribute byte 0xEF and that block's script code; the script carries over
 * between calls until a flush or reset. A zero-width non-joiner or joiner after a halant becomes
 * the halant or the nukta; a char with no ISCII code becomes '?'.
 */
class VendorEncoder extends Encoder2
{
    private final int defaultScript;

    private int script;

    private boolean afterHalant;

    VendorEncoder(byte script)
    {
        this.defaultScript = script;
        this.script = script;
    }

    @Override
    public int getBytes(char[] chars, int charIndex, int charCount, boolean flush)
    {
        // Scratch buffer for counting, at four bytes per char.
        int savedScript = script;
        boolean savedAfterHalant = afterHalant;
        try
        {
            return getBytes(chars, charIndex, charCount, new byte[charCount * 4], 0, flush);
        }
        finally
        {
            script = savedScript;
            afterHalant = savedAfterHalant;
        }
    }

    @Override
    public int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, boolean flush)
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

        int start = byteIndex;
        for (int i = charIndex; i < charIndex + charCount; i++)
        {
            char c = chars[i];
            boolean halant = false;
            if (c < 0x80)
            {
                bytes[byteIndex++] = (byte) c;
            }
            else if ((c == VendorDecoder.ZWNJ || c == VendorDecoder.ZWJ) && afterHalant)
            {
                bytes[byteIndex++] = (byte) (c == VendorDecoder.ZWNJ ? VendorDecoder.HALANT : VendorDecoder.NUKTA);
            }
            else
            {
                byte[] code = null;
                int block = c >= 0x0900 && c < 0x0D80 ? c & ~0x7F : -1;
                if (c == '\u0964' || c == '\u0965')
                {
                    // The dandas are shared by every script.
                    code = VendorDecoder.encode(c);
                }
                else if (block >= 0)
                {
                    code = encodeInBlock(c, block);
                    if (code != null && VendorDecoder.blockOf(script) != block)
                    {
                        script = VendorDecoder.blockOf(defaultScript) == block ? defaultScript : VendorDecoder.scriptOf(block);
                        bytes[byteIndex++] = (byte) VendorDecoder.ATR;
                        bytes[byteIndex++] = (byte) script;
                    }
                }
                if (code == null)
                {
                    bytes[byteIndex++] = '?';
                }
                else
                {
                    for (byte b : code)
                        bytes[byteIndex++] = b;
                    halant = code.length == 1 && (code[0] & 0xFF) == VendorDecoder.HALANT;
                }
            }
            afterHalant = halant;
        }
        if (flush)
            reset();
        return byteIndex - start;
    }

    /**
     * @return the bytes of a char of the block, through its canonical decomposition (a consonant
     *         with nukta) when it has no code of its own; null if it has none.
     */
    private static byte[] encodeInBlock(char c, int block)
    {
        byte[] code = VendorDecoder.encode((char) (c - block + 0x0900));
        String parts = Normalizer.normalize(String.valueOf(c), Normalizer.Form.NFD);
        if (code != null || parts.length() < 2)
            return code;
        byte[] result = new byte[0];
        for (int i = 0; i < parts.length(); i++)
        {
            char part = parts.charAt(i);
            byte[] partCode = part >= block && part < block + 0x80 ? VendorDecoder.encode((char) (part - block + 0x0900)) : null;
            if (partCode == null)
                return null;
            byte[] joined = new byte[result.length + partCode.length];
            System.arraycopy(result, 0, joined, 0, result.length);
            System.arraycopy(partCode, 0, joined, result.length, partCode.length);
            result = joined;
        }
        return result;
    }

    @Override
    public void reset()
    {
        super.reset();
        script = defaultScript;
        afterHalant = false;
    }
}
