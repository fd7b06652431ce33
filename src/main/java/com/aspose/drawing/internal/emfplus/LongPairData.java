/*
 * Two long values and an int of flags, compared field by field and hashed with a multiply-and-XOR
 * scheme.
 */
package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.internal.uri.ObjectUtils;

public class LongPairData extends EmptyRecord
{
    private long firstLong;

    public final long getFirstLong()
    {
        return firstLong;
    }

    public final void setFirstLong(long value)
    {
        firstLong = value;
    }

    private long secondLong;

    public final long getSecondLong()
    {
        return secondLong;
    }

    public final void setSecondLong(long value)
    {
        secondLong = value;
    }

    private int flags;

    public final int getFlags()
    {
        return flags;
    }

    public final void setFlags(int value)
    {
        flags = value;
    }

    protected final boolean valueEquals(LongPairData other)
    {
        return getFirstLong() == other.getFirstLong() &&
                getSecondLong() == other.getSecondLong() &&
                getFlags() == other.getFlags();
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
        return valueEquals((LongPairData) obj);
    }

    @Override
    public int hashCode()
    {
        // The (int) casts keep only the low 32 bits of each long, so values that differ only in
        // their high halves hash alike. Different hashes still imply inequality.
        int result = (int) getFirstLong();
        result = (result * 397) ^ (int) getSecondLong();
        result = (result * 397) ^ getFlags();
        return result;
    }

    @Override public int byteSize()
    {
        // Always 12, not computed from the values.
        return 12;
    }
}
