/*
 * Adds a source rectangle and a start and an end point to a RecordBase, with equality and hashing
 * over them plus the base fields. The three values are set through plain setters, may be null, and
 * are never checked against one another.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.bmp2.IntPoint;
import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.uri.ObjectUtils;

public class BrushRecord2 extends RecordBase
{
    public BrushRecord2(MetaRecord wrapped)
    {
        super(wrapped);
    }

    private IntRectangle source;
    public final IntRectangle getSource()
    {
        return source;
    }

    public final void setSource(IntRectangle value)
    {
        source = value;
    }

    private IntPoint start;
    public final IntPoint getStart()
    {
        return start;
    }

    public final void setStart(IntPoint value)
    {
        start = value;
    }

    private IntPoint end;
    public final IntPoint getEnd()
    {
        return end;
    }

    public final void setEnd(IntPoint value)
    {
        end = value;
    }

    /**
     * Requires the base fields and all three values to agree; ObjectUtils.areEqual handles the
     * null cases. equals calls this only after confirming that other has the same runtime type.
     */
    protected final boolean matches(BrushRecord2 other)
    {
        return super.fieldsEqual(other) &&
                ObjectUtils.areEqual(source, other.source) &&
                ObjectUtils.areEqual(start, other.start) &&
                ObjectUtils.areEqual(end, other.end);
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

        return matches((BrushRecord2)obj);
    }

    @Override
    public int hashCode()
    {
        // Combines the base hash with source, start and end in the order matches uses, each as
        // hash * 397 ^ valueHash, with 0 for null.
        int hashCode = super.hashCode();
        hashCode = ((hashCode * 397) ^ (source != null ? source.hashCode() : 0));
        hashCode = ((hashCode * 397) ^ (start != null ? start.hashCode() : 0));
        hashCode = ((hashCode * 397) ^ (end != null ? end.hashCode() : 0));

        return hashCode;
    }
}
