package com.aspose.drawing.internal.crypto2;

public class Rc4Cipher
{
    /** S-box. */
    private final byte[] sbox = new byte[256];
    /** Index for i. */
    private int streamI;
    /** Index for j. */
    private int streamJ;

    /**
     * Process data (encode/decode).
     * 
     * @param bytesBuff
     *            Array to put bytes into.
     */
    public void process(byte[] bytesBuff)
    {
        process(bytesBuff, 0, bytesBuff.length, bytesBuff, 0);
    }

    /**
     * Process data (encode/decode).
     * 
     * @param bytesBuff
     *            Input bytes.
     * @param outputBytes
     *            Array to put bytes into.
     */
    public void process(byte[] bytesBuff, byte[] outputBytes)
    {
        process(bytesBuff, 0, bytesBuff.length, outputBytes, 0);
    }

    /**
     * Process data (encode/decode).
     * 
     * @param bytesBuff
     *            Array to put bytes into.
     * @param offset
     *            Buff offset.
     * @param len
     *            Buff length.
     */
    public void process(byte[] bytesBuff, final int offset, final int len)
    {
        process(bytesBuff, offset, len, bytesBuff, offset);
    }

    /**
     * Process data (encode/decode).
     * 
     * @param bytesBuff
     *            Input bytes.
     * @param offset
     *            Buff offset.
     * @param length
     *            Buff length.
     * @param outputBytes
     *            Array to put bytes into.
     * @param outputOffset
     *            Buff offset.
     */
    public void process(byte[] bytesBuff, final int offset, final int length, byte[] outputBytes, final int outputOffset)
    {
        for (int k = offset, t, len = length + offset; k < len; k++)
        {
            streamI = (streamI + 1) & 0xFF;
            streamJ = (sbox[streamI] & 0xFF) + streamJ & 0xFF;

            // swap S[i] with S[j]
            byte tmp = sbox[streamI];
            sbox[streamI] = sbox[streamJ];
            sbox[streamJ] = tmp;

            t = ((sbox[streamI] & 0xFF) + (sbox[streamJ] & 0xFF)) & 0xFF;
            outputBytes[outputOffset + k - offset] = (byte) ((bytesBuff[k] & 0xFF) ^ (sbox[t] & 0xFF));
        }
    }

    /**
     * Sets the key.
     * 
     * @param key
     *            the key array.
     * @param off
     *            the offset.
     * @param len
     *            the length.
     */
    public void setKey(byte[] key, final int off, final int len)
    {
        int tmp, k = 0, j = 0;
        byte[] arr = key;

        for (int i = 0; i < 256; i++)
            sbox[i] = (byte) i;

        streamI = 0;
        streamJ = 0;

        for (int i = 0; i < 256; i++)
        {
            j = ((arr[k + off] & 0xFF) + (sbox[i] & 0xFF) + j) & 0xFF;
            tmp = sbox[i];
            sbox[i] = sbox[j];
            sbox[j] = (byte) tmp;

            k = (k + 1) % len;
        }
    }

    /**
     * Sets the key.
     * 
     * @param key
     *            The key array.
     */
    public void setKey(byte[] key)
    {
        setKey(key, 0, key.length);
    }
}
