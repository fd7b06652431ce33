/*
 * Adds a colorSpace rectangle, a long flags value and an IntPoint array of patterns to RecordBase,
 * with equality and hashing over them. equals turns away null, accepts the same instance, needs
 * matching ObjectUtils.getType and then calls fieldsEqual.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.bmp2.IntPoint;
import com.aspose.drawing.internal.icon.GraphicsUtils;
import com.aspose.drawing.internal.uri.ObjectUtils;
import java.util.Arrays;

public class PatternRecord extends RecordBase
{
    private IntRectangle colorSpace;

    public final IntRectangle getColorSpace()
    {
        return colorSpace;
    }

    public final void setColorSpace(IntRectangle value)
    {
        colorSpace = value;
    }

    private long flags;

    public final long getFlags()
    {
        return flags;
    }

    public final void setFlags(long value)
    {
        flags = value;
    }

    private IntPoint[] patterns;

    public final IntPoint[] getPatterns()
    {
        return patterns;
    }

    public final void setPatterns(IntPoint[] value)
    {
        patterns = value;
    }

    public PatternRecord(MetaRecord original)
    {
        super(original);
    }

    /**
     * Checks base fields, then colorSpace, flags and patterns in that order, stopping at the first
     * mismatch; patterns go through GraphicsUtils.arraysEqual.
     */
    protected final boolean fieldsEqual(PatternRecord other)
    {
        return (
            super.fieldsEqual(other) &&
            ObjectUtils.equals(colorSpace, other.colorSpace) &&
            flags == other.flags &&
            GraphicsUtils.arraysEqual(patterns, other.patterns));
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
        return fieldsEqual((PatternRecord)obj);
    }

    @Override
    public int hashCode()
    {
        // flags is cast to int, so only its low 32 bits count; Arrays.hashCode mixes element
        // hashes in order, and a null colorSpace or patterns array adds 0.
        return (
            (((super.hashCode() * 397) ^
            (colorSpace != null ? colorSpace.hashCode() : 0)) * 397) ^
            (int)flags)
            * 397 ^
            (patterns != null ? Arrays.hashCode(patterns) : 0);
    }
}
