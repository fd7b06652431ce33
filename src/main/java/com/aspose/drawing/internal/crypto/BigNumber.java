package com.aspose.drawing.internal.crypto;

import java.math.BigInteger;

/**
 * A non-negative big integer read from and written as unsigned big-endian bytes.
 */
public class BigNumber
{
    private BigInteger value;

    /**
     * Reads the number from unsigned big-endian bytes.
     */
    public BigNumber(byte[] bytes)
    {
        this(new BigInteger(1, bytes));
    }

    private BigNumber(BigInteger value)
    {
        this.value = value;
    }

    /**
     * Computes this^exponent mod modulus.
     */
    public BigNumber modPow(BigNumber exponent, BigNumber modulus)
    {
        return new BigNumber(value.modPow(exponent.value, modulus.value));
    }

    /**
     * Gets the unsigned big-endian bytes of the number, with no leading zero byte.
     */
    public byte[] getBytes()
    {
        byte[] bytes = value.toByteArray();
        if (bytes.length > 1 && bytes[0] == 0)
        {
            byte[] trimmed = new byte[bytes.length - 1];
            System.arraycopy(bytes, 1, trimmed, 0, trimmed.length);
            return trimmed;
        }
        return bytes;
    }

    /**
     * Sets the number to zero.
     */
    public void clear()
    {
        value = BigInteger.ZERO;
    }
}
