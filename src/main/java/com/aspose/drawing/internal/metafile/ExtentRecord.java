/*
 * Adds one LongSize extent to BaseRecord and folds it into toString, equals and hashCode. equals
 * turns away null, accepts the same instance, needs matching ObjectUtils.getType, then calls
 * fieldsEqual, which checks the base fields before the extent.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.bmp2.LongSize;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

public class ExtentRecord extends BaseRecord
{
    private LongSize extent;

    public final LongSize getExtent()
    {
        return extent;
    }

    public final void setExtent(LongSize value)
    {
        extent = value;
    }

    public ExtentRecord(MetaRecord original)
    {
        super(original);
    }

    @Override
    public String toString()
    {
        return StringFormatter.format("{0}, Extent: {1}", new Object[]{super.toString(), getExtent()});
    }

    protected final boolean fieldsEqual(ExtentRecord other)
    {
        return (super.fieldsEqual(other) && ObjectUtils.equals(extent, other.extent));
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectUtils.referenceEquals(null, obj))
        {
            return false;
        }
        if (ObjectUtils.referenceEquals(this, obj))
        {
            return true;
        }
        if (ObjectUtils.getType(obj) != ObjectUtils.getType(this))
        {
            return false;
        }
        return fieldsEqual((ExtentRecord)obj);
    }

    @Override
    public int hashCode()
    {
        // Since * binds tighter than ^, this is (base * 397) ^ extentHash; a null extent adds 0,
        // so a base hash of 2 gives 794.
        return super.hashCode() * 397 ^ (extent != null ? extent.hashCode() : 0);
    }
}
