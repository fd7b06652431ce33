/*
 * Carries an x and y position as two long fields on top of the inherited header. Equality checks
 * the header and both coordinates, and the hash mixes them into the header hash. getBodySize
 * counts 4 bytes for each coordinate, so the body is 8 bytes.
 */
package com.aspose.drawing.internal.emf2;

import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

public class PositionRecord extends AbstractRecord
{
    public PositionRecord()
    {
        this.setType((short)0x401D);
    }

    public PositionRecord(EmfPlusRecord emfRecord)
    {
    	super(emfRecord);
    }

    /**
     * A long field; setX stores any value unchecked.
     */
    private long x;

    public final long getX()
    {
        return x;
    }

    public final void setX(long value)
    {
        this.x = value;
    }

    private long y;

    public final long getY()
    {
        return y;
    }

    public final void setY(long value)
    {
        this.y = value;
    }

    protected final boolean contentEquals(PositionRecord other)
    {
        // The header must match through equalsHeader before the coordinates are compared with ==.
        return super.equalsHeader(other) && this.getX() == other.getX() && this.getY() == other.getY();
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
        return contentEquals((PositionRecord)obj);
    }

    @Override
    public int hashCode()
    {
        int hashCode = super.hashCode();
        // Casting to int keeps the low 32 bits, so an x of 0x100000002 adds 2.
        hashCode = (hashCode * 397) ^ (int)this.getX();
        hashCode = (hashCode * 397) ^ (int)this.getY();
        return hashCode;
    }

    @Override
    public String toString()
    {
    	return StringFormatter.format(
				"{0}, X: {1}, Y: {2}",
				super.toString(),
				this.getX(),
				this.getY());
    }

    @Override
    public int getBodySize()
    {
        // Two 4-byte coordinates give 8.
        return 4 /* X */ + 4 /* Y */;
    }
}
