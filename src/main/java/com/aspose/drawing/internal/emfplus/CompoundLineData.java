/*
 * Record holding a float array plus a separately stored count, dataSize. Equality and hashing
 * cover both, while byteSize is computed from the count rather than from the array.
 */
package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.internal.arrays2.ArrayUtil;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.icon.GraphicsUtils;

public class CompoundLineData extends GraphicsData
{
    private float[] values;

    public final float[] getValues()
    {
        return values;
    }

    public final void setValues(float[] value)
    {
        values = value;
    }

    private int dataSize;

    public final int getDataSize()
    {
        return dataSize;
    }

    public final void setDataSize(int value)
    {
        dataSize = value;
    }

    @Override
    public String toString()
    {
        TextBuilder builder = new TextBuilder();
        // A null array appends nothing. Each present value is followed by ", ", so a trailing
        // separator remains after the last one.
        if (values != null)
        for (float item : values)
        {
            builder.append(item);
            builder.append(", ");
        }

        return StringFormatter.format("CompoundLineData: [{0}], CompoundLineDataSize: {1}", new Object[]{builder, dataSize});
    }

    protected final boolean valueEquals(CompoundLineData other)
    {
        // The floats are boxed so the arrays can go through GraphicsUtils.equalsObjects, and
        // dataSize must match as well.
        return GraphicsUtils.equalsObjects(ArrayUtil.boxFloats(values), ArrayUtil.boxFloats(other.values)) &&
                dataSize == other.dataSize;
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
        return valueEquals((CompoundLineData) obj);
    }

    @Override
    public int hashCode()
    {
        int result = values != null ? java.util.Arrays.hashCode(values) : 0;
        result = (result * 397) ^ dataSize;
        return result;
    }

    @Override public int byteSize()
    {

        // Four bytes plus four per counted value. It uses dataSize, not values.length, and the two
        // are not checked against each other here. Example: dataSize 3 gives 4 + 12 = 16.
        return 4 + dataSize * 4;
    }
}
