/*
 * Keeps a source rectangle and a start and an end point on a RecordBase, giving records value
 * equality and hashing over those three values and the base fields. Each setter stores its
 * argument as is, null included, so nothing ties the points to the rectangle.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.bmp2.IntPoint;
import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.uri.ObjectUtils;

public class PathRecord2 extends RecordBase
{
    public PathRecord2(MetaRecord wrapped)
    {
        super(wrapped);
    }

    private IntRectangle source;
    public final IntRectangle getSource()
    {
        return this.source;
    }

    public final void setSource(IntRectangle value)
    {
        this.source = value;
    }

    private IntPoint start;
    public final IntPoint getStart()
    {
        return this.start;
    }

    public final void setStart(IntPoint value)
    {
        this.start = value;
    }

    private IntPoint end;
    public final IntPoint getEnd()
    {
        return this.end;
    }

    public final void setEnd(IntPoint value)
    {
        this.end = value;
    }

    /**
     * True only when fieldsEqual holds for the base and source, start and end each pass
     * ObjectUtils.areEqual. Null slots match only other nulls.
     */
    protected final boolean matches(PathRecord2 other)
    {
        return super.fieldsEqual(other) &&
               ObjectUtils.areEqual(this.source, other.source) &&
               ObjectUtils.areEqual(this.start, other.start) &&
               ObjectUtils.areEqual(this.end, other.end);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectUtils.referenceEquals(null, obj))
            return false;

        if (ObjectUtils.referenceEquals(this, obj))
            return true;

        // Records of different runtime classes are never equal here, even when their fields agree.
        if (ObjectUtils.getType(obj) != ObjectUtils.getType(this))
            return false;

        return matches((PathRecord2)obj);
    }

    @Override
    public int hashCode()
    {
        // Folds source, start and end into the base hash in matches order, multiplying by 397
        // before each XOR; a null field contributes 0.
        int hashCode = super.hashCode();
        hashCode = ((hashCode * 397) ^ (this.source != null ? this.source.hashCode() : 0));
        hashCode = ((hashCode * 397) ^ (this.start != null ? this.start.hashCode() : 0));
        hashCode = ((hashCode * 397) ^ (this.end != null ? this.end.hashCode() : 0));

        return hashCode;
    }
}
