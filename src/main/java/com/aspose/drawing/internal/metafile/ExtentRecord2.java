/*
 * Attaches one LongSize extent to a BaseRecord and includes it in text output, equality and
 * hashing alongside the base record's values.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.bmp2.LongSize;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

public class ExtentRecord2 extends BaseRecord
{
    public ExtentRecord2(MetaRecord wrapped)
    {
        super(wrapped);
    }

    private LongSize extent;
    public final LongSize getExtent()
    {
        return this.extent;
    }

    public final void setExtent(LongSize value)
    {
        this.extent = value;
    }

    public String toString()
    {
        // Output is the base text, then ", Extent: " and the extent's own string form.
        return StringFormatter.format("{0}, Extent: {1}", new Object[]{super.toString(), getExtent()});
    }

    /**
     * Base fields must match first, then the extent through ObjectUtils.areEqual, which treats two
     * nulls as equal.
     */
    protected final boolean matches(ExtentRecord2 other)
    {
        return super.fieldsEqual(other) &&
                ObjectUtils.areEqual(this.extent, other.extent);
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

        return matches((ExtentRecord2)obj);
    }

    @Override
    public int hashCode()
    {
        // A single fold step: the base hash times 397, XOR the extent hash, or 0 for a null
        // extent.
        return ((super.hashCode() * 397) ^ (this.extent != null ? this.extent.hashCode() : 0));
    }
}
