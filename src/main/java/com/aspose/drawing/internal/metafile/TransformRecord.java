/*
 * Adds an IntPoint named palette, a long offset and two float scale factors to a RecordBase, and
 * gives records value equality and hashing over them and the base fields. Nothing links the four
 * values, and each setter stores its input unchanged.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.bmp2.IntPoint;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.Single;

public class TransformRecord extends RecordBase
{
    public TransformRecord(MetaRecord wrapped)
    {
        super(wrapped);
    }

    private IntPoint palette;
    public final IntPoint getPalette()
    {
        return this.palette;
    }

    public final void setPalette(IntPoint value)
    {
        this.palette = value;
    }

    private long offset5;
    public final long getOffset5()
    {
        return this.offset5;
    }

    public final void setOffset5(long value)
    {
        this.offset5 = value;
    }

    private float scaleX;
    public final float getScaleX()
    {
        return this.scaleX;
    }

    public final void setScaleX(float value)
    {
        this.scaleX = value;
    }

    private float scaleY;
    public final float getScaleY()
    {
        return this.scaleY;
    }

    public final void setScaleY(float value)
    {
        this.scaleY = value;
    }

    /**
     * The floats go through Single.areEqual rather than ==, and hashCode uses Single.getHashCode
     * for them, so both halves of the equals and hashCode pair treat the scale factors through the
     * same helper class.
     */
    protected final boolean matches(TransformRecord other)
    {
        return super.fieldsEqual(other) &&
               ObjectUtils.areEqual(this.palette, other.palette) &&
               this.offset5 == other.offset5 &&
               Single.areEqual(this.scaleX, other.scaleX) &&
               Single.areEqual(this.scaleY, other.scaleY);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectUtils.referenceEquals(null, obj))
            return false;

        if (ObjectUtils.referenceEquals(this, obj))
            return true;

        // Requires the exact same runtime type, so a subclass with identical values is never equal
        // to a TransformRecord.
        if (ObjectUtils.getType(obj) != ObjectUtils.getType(this))
            return false;

        return matches((TransformRecord)obj);
    }

    @Override
    public int hashCode()
    {
        int hashCode = super.hashCode();
        hashCode = ((hashCode * 397) ^ (this.palette != null ? this.palette.hashCode() : 0));
        // Only the low 32 bits of offset5 enter the hash, so offsets that differ only above bit 31
        // collide while still comparing unequal.
        hashCode = ((hashCode * 397) ^ (int)this.offset5);
        hashCode = ((hashCode * 397) ^ Single.getHashCode(this.scaleX));
        hashCode = ((hashCode * 397) ^ Single.getHashCode(this.scaleY));

        return hashCode;
    }
}
