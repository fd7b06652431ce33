/*
 * Models a rectangle clip record with one rectangle as its body, plus a flag value kept in the
 * inherited Flags4 slot that toString shows as a CombineMode name. Equality requires matching
 * headers through equalsHeader and equal rectangles, and hashCode folds the rectangle into the
 * inherited hash.
 */
package com.aspose.drawing.internal.emf2;

import com.aspose.drawing.internal.emfplus.FloatRectangle;
import com.aspose.drawing.internal.gdiplus.CombineMode;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;

public class ClipRectRecord extends FlaggedRecord
{
    public ClipRectRecord()
    {
        this.setType((short)0x4032);
    }

    public ClipRectRecord(EmfPlusRecord emfRecord)
    {
    	super(emfRecord);
    }

    public final byte getFlagsValue()
    {
        return this.getFlags4();
    }

    public final void setFlagsValue(byte value)
    {
        this.setFlags4(value);
    }

    private FloatRectangle clipRect;

    public final FloatRectangle getClipRect()
    {
        return clipRect;
    }

    public final void setClipRect(FloatRectangle value)
    {
        this.clipRect = value;
    }

    protected final boolean contentEquals(ClipRectRecord other)
    {
    	return super.equalsHeader(other)
            && ObjectUtils.areEqual(this.clipRect, other.clipRect);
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
        return contentEquals((ClipRectRecord)obj);
    }

    @Override
    public int hashCode()
    {
        int hashCode = super.hashCode();
        // Uses 397 as the multiplier, like the other records; a null rectangle contributes 0.
        hashCode = (hashCode * 397) ^ (clipRect != null?clipRect.hashCode() : 0);
        return hashCode;
    }

    @Override
    public String toString()
    {
    	return StringFormatter.format(
				"{0}, ClipRect: {1}, Cm: {2}",
				super.toString(),
				this.clipRect,
				EnumExtensions.toString(CombineMode.class, this.getFlagsValue()));
    }

    @Override
    public int getBodySize()
    {
        // The body is exactly the rectangle's serialized size, so clipRect must be set before
        // sizing.
        return this.clipRect.byteSize();
    }
}
