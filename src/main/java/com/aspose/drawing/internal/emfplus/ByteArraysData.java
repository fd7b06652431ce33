/*
 * Holds four independent byte arrays, each with its own getter and setter, and gives the record
 * value semantics. Equals compares the arrays by content after a runtime type check, and hashCode
 * folds the four content hashes together. byteSize reports a constant rather than a figure derived
 * from the arrays.
 */
package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.icon.GraphicsUtils;

public class ByteArraysData extends EmptyRecord
{
    private byte[] firstBytes;

    public final byte[] getFirstBytes()
    {
        return firstBytes;
    }

    public final void setFirstBytes(byte[] value)
    {
        firstBytes = value;
    }

    private byte[] secondBytes;

    public final byte[] getSecondBytes()
    {
        return secondBytes;
    }

    public final void setSecondBytes(byte[] value)
    {
        secondBytes = value;
    }

    private byte[] thirdBytes;

    public final byte[] getThirdBytes()
    {
        return thirdBytes;
    }

    public final void setThirdBytes(byte[] value)
    {
        thirdBytes = value;
    }

    private byte[] fourthBytes;

    public final byte[] getFourthBytes()
    {
        return fourthBytes;
    }

    public final void setFourthBytes(byte[] value)
    {
        fourthBytes = value;
    }

    /**
     * Stops at the first pair that differs. It dereferences other, so other must not be null;
     * equals makes sure of that before calling.
     */
    protected final boolean valueEquals(ByteArraysData other)
    {
        return GraphicsUtils.equalsBytes(getFirstBytes(), other.getFirstBytes()) &&
                GraphicsUtils.equalsBytes(getSecondBytes(), other.getSecondBytes()) &&
                GraphicsUtils.equalsBytes(getThirdBytes(), other.getThirdBytes()) &&
                GraphicsUtils.equalsBytes(getFourthBytes(), other.getFourthBytes());
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectUtils.referenceEquals(null, obj))
            return false;
        if (ObjectUtils.referenceEquals(this, obj))
            return true;
        if (ObjectUtils.getType(obj) != ObjectUtils.getType(this))
            return false;
        return valueEquals((ByteArraysData) obj);
    }

    @Override
    public int hashCode()
    {
        // A null array contributes 0. Each step multiplies by 397, XORs in the next hash and wraps
        // on int overflow. Example: a first hash of 1 with the other three arrays null gives 1,
        // then 397, then 157609, then 62570773.
        int result = getFirstBytes() != null ? java.util.Arrays.hashCode(getFirstBytes()) : 0;
        result = (result * 397) ^
                (getSecondBytes() != null ? java.util.Arrays.hashCode(getSecondBytes()) : 0);
        result = (result * 397) ^
                (getThirdBytes() != null ? java.util.Arrays.hashCode(getThirdBytes()) : 0);
        result = (result * 397) ^
                (getFourthBytes() != null ? java.util.Arrays.hashCode(getFourthBytes()) : 0);
        return result;
    }

    @Override public int byteSize()
    {
        // Always 1024, whatever the four arrays hold and whether or not they are null.
        return 1024;
    }
}
