/*
 * Holds one IntPoint on top of the BaseRecord header. toString, equals and hashCode each combine
 * the header with that point.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.bmp2.IntPoint;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * A record holding one point, the position that the current drawing position moves to. Like the
 * origin records, equals demands identical runtime types.
 */
public class PointRecord extends BaseRecord
{
    private IntPoint origin;

    public final IntPoint getOrigin()
    {
        return origin;
    }

    public final void setOrigin(IntPoint value)
    {
        origin = value;
    }

    public PointRecord(MetaRecord original)
    {
        super(original);
    }

    @Override
    public String toString()
    {
        return StringFormatter.format("{0}, Origin: {1}", new Object[]{super.toString(), getOrigin()});
    }

    protected final boolean fieldsEqual(PointRecord other)
    {
        // The header is compared first, and the origin only if the headers match.
        return (super.fieldsEqual(other) && ObjectUtils.equals(origin, other.origin));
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
        // An exact runtime type match is required, so subclasses never compare equal to a
        // PointRecord.
        if (ObjectUtils.getType(obj) != ObjectUtils.getType(this))
        {
            return false;
        }
        return fieldsEqual((PointRecord)obj);
    }

    @Override
    public int hashCode()
    {
        // Multiplication binds tighter than XOR, so this is (header hash * 397) ^ origin hash. A
        // null origin adds 0, leaving just the header hash times 397.
        return super.hashCode() * 397 ^ (origin != null ? origin.hashCode() : 0);
    }
}
