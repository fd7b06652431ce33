/*
 * Wraps one custom line cap together with a separately stored int, capSize. Equality and hashing
 * cover both, while byteSize is derived from the nested cap instead of from capSize.
 */
package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

public class CustomEndCapData extends GraphicsData
{
    private CustomLineCapData2 customEndCap;

    public final CustomLineCapData2 getCustomEndCap()
    {
        return customEndCap;
    }

    public final void setCustomEndCap(CustomLineCapData2 value)
    {
        customEndCap = value;
    }

    private int capSize;

    public final int getCapSize()
    {
        return capSize;
    }

    public final void setCapSize(int value)
    {
        capSize = value;
    }

    @Override
    public String toString()
    {
        return StringFormatter.format("CustomEndCap: {0}, CustomEndCapSize: {1}", new Object[]{customEndCap, capSize});
    }

    protected final boolean valueEquals(CustomEndCapData other)
    {
        // The nested caps are compared with ObjectUtils.areEqual, and capSize must then match
        // exactly.
        return ObjectUtils.areEqual(customEndCap, other.customEndCap) &&
                capSize == other.capSize;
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
        return valueEquals((CustomEndCapData) obj);
    }

    @Override
    public int hashCode()
    {
        int result = customEndCap != null ? customEndCap.hashCode() : 0;
        result = (result * 397) ^ capSize;
        return result;
    }

    @Override public int byteSize()
    {
        // Four bytes of its own plus the nested cap's size, or just 4 when there is no nested cap.
        // Example: a nested cap whose data reports 20 bytes gives 4 + (8 + 20) = 32.
        return customEndCap != null ? 4 + customEndCap.byteSize() : 4;
    }
}
