/*
 * Helpers for byte arrays holding big-endian style numbers: stripping leading zero bytes,
 * left-padding with zeros to a fixed width, and running a TwoKeyCipher over a byte array.
 */
package com.aspose.drawing.internal.crypto;

public class ByteUtils
{
    /**
     * Scans for the first non-zero byte but never past the last one, so all-zero input such as {0,
     * 0} returns {0}; the input itself is returned when nothing is stripped.
     */
    public static byte[] stripLeadingZeros(byte[] in)
    {
        int i = 0;
        while ((in[i++] & 0xff) == 0 && (i < in.length)) ;
        i--;

        if (i > 0) {
            byte[] stripped = new byte[in.length - i];
            System.arraycopy(in, i, stripped, 0, stripped.length);
            return stripped;
        }
        else {
            return in;
        }
    }

    /**
     * Copies the input into the low-order end of a zeroed array, e.g. {7, 9} with padTo 4 gives
     * {0, 0, 7, 9}; padTo must be at least in.length.
     */
    public static byte[] padLeft(byte[] in, int padTo)
    {
        byte[] padded = new byte[padTo];
        System.arraycopy(in, 0, padded, padded.length - in.length, in.length);
        return padded;
    }

    public static byte[] encryptWith(TwoKeyCipher key, byte[] input)
    {
        return key.encrypt(input);
    }
}
