/*
 * Holds a colorSpace rectangle, a long flags value and a ShortPoint array of stops directly on
 * MetaRecord, not on RecordBase, and defines equality and hashing over them. equals turns away
 * null, accepts the same instance, needs matching ObjectUtils.getType and then calls fieldsEqual.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.bmp2.ShortPoint;
import com.aspose.drawing.internal.icon.GraphicsUtils;
import com.aspose.drawing.internal.uri.ObjectUtils;
import java.util.Arrays;

public class TextureRecord extends MetaRecord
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

    private ShortPoint[] stops;

    public final ShortPoint[] getStops()
    {
        return stops;
    }

    public final void setStops(ShortPoint[] value)
    {
        stops = value;
    }

    public TextureRecord(MetaRecord original)
    {
        super(original);
    }

    /**
     * super.fieldsEqual resolves from MetaRecord, so base fields are checked before colorSpace,
     * flags and stops; stops go through GraphicsUtils.arraysEqual.
     */
    protected final boolean fieldsEqual(TextureRecord other)
    {
        return (
            super.fieldsEqual(other) &&
            ObjectUtils.equals(colorSpace, other.colorSpace) &&
            flags == other.flags &&
            GraphicsUtils.arraysEqual(stops, other.stops));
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
        return fieldsEqual((TextureRecord)obj);
    }

    @Override
    public int hashCode()
    {
        // flags is cast to int, keeping its low 32 bits; Arrays.hashCode mixes element hashes in
        // order, and a null array or colorSpace adds 0.
        return (
            (((super.hashCode() * 397) ^
            (colorSpace != null ? colorSpace.hashCode() : 0)) * 397) ^
            (int)flags)
            * 397 ^
            (stops != null ? Arrays.hashCode(stops) : 0);
    }
}
