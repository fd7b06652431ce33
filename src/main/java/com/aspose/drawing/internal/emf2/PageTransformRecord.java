/*
 * Sets page units and scale: the unit sits in the inherited low byte, and the scale is a float
 * field that forms the whole 4-byte body. Equality pairs equalsHeader with Single.isEqual on the
 * scale, and hashCode folds Single.hash of the scale into the header hash.
 */
package com.aspose.drawing.internal.emf2;

import com.aspose.drawing.internal.gdiplus.UnitType;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.Single;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;

public class PageTransformRecord extends AbstractPayloadRecord
{
    public PageTransformRecord()
    {
        this.setType((short)0x4030);
    }

    public PageTransformRecord(EmfPlusRecord emfRecord)
    {
    	super(emfRecord);
    }

    public final int getPageUnit()
    {
        // Unlike the container-begin record, the unit is in the low byte; masking with 0xFF makes
        // it unsigned, so (byte)0xFF reads as 255.
        return this.getLowByte() & 0xFF;
    }

    public final void setPageUnit(int value)
    {
        // Casting drops all but the low 8 bits of value.
        this.setLowByte((byte)value);
    }

    private float pageScale;

    public final float getPageScale()
    {
        return pageScale;
    }

    public final void setPageScale(float value)
    {
        pageScale = value;
    }

    protected final boolean contentEquals(PageTransformRecord other)
    {
        // The scale is compared through Single.isEqual rather than ==, so float equality follows
        // that helper.
        return super.equalsHeader(other) && Single.isEqual(this.getPageScale() , other.getPageScale());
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
        return contentEquals((PageTransformRecord)obj);
    }

    @Override
    public int hashCode()
    {
        int hashCode = super.hashCode();
        hashCode = (hashCode * 397) ^ Single.hash(this.getPageScale());
        return hashCode;
    }

    @Override
    public String toString()
    {
    	return StringFormatter.format(
				"{0}, PageUnit: {1}, PageScale: {2}",
				super.toString(),
				EnumExtensions.toString(UnitType.class, this.getPageUnit()),
				this.getPageScale());
    }

    @Override
    public int getBodySize()
    {
        // The body is one 4-byte float; the unit takes no body space.
        return 4 /* PageScale */;
    }
}
