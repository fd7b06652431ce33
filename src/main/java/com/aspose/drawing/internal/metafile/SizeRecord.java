/*
 * Adds an int width and height to a BaseRecord and compares and hashes records by them plus the
 * base fields. Neither value is range-checked, so negative sizes are kept as given.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.uri.ObjectUtils;

public class SizeRecord extends BaseRecord
{
    public SizeRecord(MetaRecord wrapped)
    {
        super(wrapped);
    }

    private int width;
    public final int getWidth()
    {
        return this.width;
    }

    public final void setWidth(int value)
    {
        this.width = value;
    }

    private int height;
    public final int getHeight()
    {
        return this.height;
    }

    public final void setHeight(int value)
    {
        this.height = value;
    }

    protected final boolean matches(SizeRecord other)
    {
        return super.fieldsEqual(other) &&
               this.width == other.width &&
               this.height == other.height;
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

        return matches((SizeRecord)obj);
    }

    @Override
    public int hashCode()
    {
        // Two fold steps written inline. With a base hash of 1, width 2 and height 3: (1 * 397) ^
        // 2 = 399, then 399 * 397 = 158403, and 158403 ^ 3 = 158400.
        return ((((super.hashCode() * 397) ^ this.width) * 397) ^ this.height);
    }
}
