/*
 * Same shape as OriginRecord: one IntPoint origin on BaseRecord, shown in toString and used in
 * equality and hashing. Because equals needs matching ObjectUtils.getType, the type check, not the
 * fields, is what can set this class apart from an OriginRecord holding the same origin.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.bmp2.IntPoint;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

public class OriginRecordAlt extends BaseRecord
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

    public OriginRecordAlt(MetaRecord original)
    {
        super(original);
    }

    @Override
    public String toString()
    {
        return StringFormatter.format("{0}, Origin: {1}", new Object[]{super.toString(), getOrigin()});
    }

    /**
     * super.fieldsEqual runs first, so a base mismatch ends the check before origin is compared.
     */
    protected final boolean fieldsEqual(OriginRecordAlt other)
    {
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
        if (ObjectUtils.getType(obj) != ObjectUtils.getType(this))
        {
            return false;
        }
        return fieldsEqual((OriginRecordAlt)obj);
    }

    @Override
    public int hashCode()
    {
        // Uses the same 397 multiply-and-xor as OriginRecord, so the two classes give the same
        // hash for equal base hashes and origins.
        return super.hashCode() * 397 ^ (origin != null ? origin.hashCode() : 0);
    }
}
