/*
 * Holds a set of integer rectangles whose count and compression state are packed into the header
 * flags rather than stored separately. Equality combines equalsHeader with an array comparison
 * through GraphicsUtils, and hashing uses the array's content hash.
 */
package com.aspose.drawing.internal.emf2;

import com.aspose.drawing.Rectangle;
import com.aspose.drawing.internal.icon.GraphicsUtils;
import com.aspose.drawing.internal.uri.ObjectUtils;

import java.util.Arrays;

public class ClipRectsRecord extends AbstractPayloadRecord
{
    public ClipRectsRecord(EmfPlusRecord emfRecord)
    {
    	super(emfRecord);
    }


    public final boolean isCompressed()
    {
        // Bit 15 marks compression; with flags 0x8003 this returns true.
        return (this.getFlags() & 0x8000) != 0;
    }

    public final short getCount()
    {
        // The low 15 bits give the count, so flags 0x8003 yield 3, and the maximum is 32767.
        return (short)(this.getFlags() & 0x7FFF);
    }

    /**
     * Set independently of getCount, so the array length is not tied to the flag count here.
     */
    private Rectangle[] rects;

    public final Rectangle[] getRects()
    {
        return rects;
    }

    public final void setRects(Rectangle[] value)
    {
        rects = value;
    }

    protected final boolean contentEquals(ClipRectsRecord other)
    {
        return super.equalsHeader(other) && GraphicsUtils.equalsObjects(getRects(), other.getRects());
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
        return contentEquals((ClipRectsRecord)obj);
    }

    @Override
    public int hashCode()
    {
        int hashCode = super.hashCode();
        hashCode = (hashCode * 397) ^ (getRects() != null?Arrays.hashCode(getRects()) : 0);
        return hashCode;
    }


}
