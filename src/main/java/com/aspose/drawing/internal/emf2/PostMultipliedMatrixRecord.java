/*
 * Holds a dx/dy pair as two floats that form an 8-byte body, and a post-multiply choice kept in
 * bit 13 of the inherited flags rather than in a field. Equality and hashing use Single helpers
 * for the floats on top of the header, while the flag is reached only through getFlag and setFlag.
 */
package com.aspose.drawing.internal.emf2;

import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.Single;
import com.aspose.drawing.internal.uri.StringFormatter;

public class PostMultipliedMatrixRecord extends AbstractPayloadRecord
{
    public PostMultipliedMatrixRecord()
    {
        this.setType((short)0x402D);
    }

    public PostMultipliedMatrixRecord(EmfPlusRecord emfRecord)
    {
    	super(emfRecord);
    }

    public final boolean isPostMultiplied()
    {
        // This is bit 13 of the header flags, so with flags 0x2000 it returns true.
        return this.getFlag(13);
    }

    public final void setPostMultiplied(boolean value)
    {
        // Writes bit 13 through the inherited setFlag.
        this.setFlag(13, value);
    }

    private float dx;

    public final float getDx()
    {
        return dx;
    }

    public final void setDx(float value)
    {
        dx = value;
    }

    private float dy;

    public final float getDy()
    {
        return dy;
    }

    public final void setDy(float value)
    {
        dy = value;
    }

    protected final boolean contentEquals(PostMultipliedMatrixRecord other)
    {
        // The float fields compare through Single.isEqual, not ==, so equality follows that
        // helper's handling of special values.
        return super.equalsHeader(other)
            && Single.isEqual(this.getDx() , other.getDx())
            && Single.isEqual(this.getDy() , other.getDy());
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
        return contentEquals((PostMultipliedMatrixRecord)obj);
    }

    @Override
    public int hashCode()
    {
        int hashCode = super.hashCode();
        hashCode = (hashCode * 397) ^ Single.hash(this.getDx());
        hashCode = (hashCode * 397) ^ Single.hash(this.getDy());
        return hashCode;
    }

    @Override
    public String toString()
    {
    	return StringFormatter.format(
			"{0}, PostMultipledMatrix: {1}, Dx: {2}, Dy: {3}",
			super.toString(),
			this.isPostMultiplied(),
			this.getDx(),
			this.getDy());
    }

    @Override
    public int getBodySize()
    {
        // Two 4-byte floats, dx and dy; the flag needs no body space.
        return 4 /* Dx */ + 4 /* Dy */;
    }
}
