/*
 * Three plain int values with field-by-field equality, a multiply-and-XOR hash and a fixed byte
 * size.
 */
package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.internal.uri.ObjectUtils;

public class IntTripleData extends EmptyRecord
{
    private int firstValue;

    public final int getFirstValue()
    {
        return firstValue;
    }

    public final void setFirstValue(int value)
    {
        firstValue = value;
    }

    private int secondValue;

    public final int getSecondValue()
    {
        return secondValue;
    }

    public final void setSecondValue(int value)
    {
        secondValue = value;
    }

    private int thirdValue;

    public final int getThirdValue()
    {
        return thirdValue;
    }

    public final void setThirdValue(int value)
    {
        thirdValue = value;
    }

    protected final boolean valueEquals(IntTripleData other)
    {
        return firstValue == other.firstValue &&
                secondValue == other.secondValue &&
                thirdValue == other.thirdValue;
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
        return valueEquals((IntTripleData) obj);
    }

    @Override
    public int hashCode()
    {
        // Each step multiplies by 397, XORs in the next field and wraps on overflow. Example:
        // values 1, 2, 3 give 397 ^ 2 = 399, then 399 * 397 = 158403, then 158403 ^ 3 = 158400.
        int result = firstValue;
        result = (result * 397) ^ secondValue;
        result = (result * 397) ^ thirdValue;
        return result;
    }

    @Override public int byteSize()
    {
        // Twelve bytes, four for each of the three ints.
        return 12;
    }
}
