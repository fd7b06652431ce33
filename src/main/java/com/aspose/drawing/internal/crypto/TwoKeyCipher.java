/*
 * Holds two BigNumber keys and transforms byte arrays with BigNumber.modPow.
 */
package com.aspose.drawing.internal.crypto;

public class TwoKeyCipher
{
    public BigNumber firstKey;
    public BigNumber secondKey;


    public TwoKeyCipher(byte[] key1, byte[] key2)
    {
        firstKey = new BigNumber(key1);
        secondKey = new BigNumber(key2);
    }


    /**
     * Passes secondKey and firstKey to modPow in that order, then clears both temporary numbers
     * once their bytes have been taken.
     */
    public final byte[] encrypt(byte[] value)
    {
        BigNumber A = new BigNumber(value);
        BigNumber B = A.modPow(secondKey, firstKey);

        value = B.getBytes();
        A.clear();
        B.clear();

        return value;

    }


    public final BigNumber getFirstKey()
    {
        return this.firstKey;
    }

    public final BigNumber getSecondKey()
    {
        return this.secondKey;
    }

}
