/*
 * Holds a container-begin record: the page unit sits in the inherited high byte, while the
 * destination rectangle, source rectangle and stack index are ordinary fields. The no-argument
 * constructor stamps the record type, and the copying constructor takes header data from an
 * existing record. Equality, hashing and toString cover the fields, and getBodySize totals their
 * serialized widths.
 */
package com.aspose.drawing.internal.emf2;

import com.aspose.drawing.internal.emfplus.FloatRectangle;
import com.aspose.drawing.internal.gdiplus.UnitType;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;

public class BeginContainerRecord extends AbstractStackRecord
{
    public BeginContainerRecord()
    {
        this.setType((short)0x4027);
    }

    public BeginContainerRecord(EmfPlusRecord emfRecord)
    {
    	super(emfRecord);
    }

    public final int getPageUnit()
    {
        // Masking with 0xFF reads the stored byte as unsigned, so a high byte of (byte)0x80 yields
        // 128 rather than -128.
        return this.getHighByte() & 0xFF;
    }

    public final void setPageUnit(int value)
    {
        // Only the low 8 bits of value survive the cast, so 256 would be stored as 0.
        this.setHighByte((byte)value);
    }

    private FloatRectangle destRect;

    public final FloatRectangle getDestRect()
    {
        return destRect;
    }

    public final void setDestRect(FloatRectangle value)
    {
        destRect = value;
    }

    private FloatRectangle srcRect;

    public final FloatRectangle getSrcRect()
    {
        return srcRect;
    }

    public final void setSrcRect(FloatRectangle value)
    {
        srcRect = value;
    }

    private long stackIndex;

    public final long getStackIndex()
    {
        return stackIndex;
    }

    public final void setStackIndex(long value)
    {
        stackIndex = value;
    }

    protected final boolean contentEquals(BeginContainerRecord other)
    {
        // Compares the two rectangles and the stack index, not the page unit or other header
        // bytes.
        return ObjectUtils.areEqual(this.getDestRect(), other.getDestRect())
            && ObjectUtils.areEqual(this.getSrcRect(), other.getSrcRect())
            && this.getStackIndex() == other.getStackIndex();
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
        return contentEquals((BeginContainerRecord)obj);
    }

    @Override
    public int hashCode()
    {
        int hashCode = getDestRect() != null?getDestRect().hashCode() : 0;
        hashCode = (hashCode * 397) ^ (getSrcRect() != null?getSrcRect().hashCode() : 0);
        // The long stack index is cast to int, keeping only its low 32 bits; for example,
        // 0x100000005 contributes 5.
        hashCode = (hashCode * 397) ^ (int)this.getStackIndex();
        return hashCode;
    }

    @Override
    public String toString()
    {
    	return StringFormatter.format(
				"{0}, PageUnit: {1}, DestRect: {2}, SrcRect: {3}, StackIndex: {4}",
				super.toString(),
				EnumExtensions.toString(UnitType.class, this.getPageUnit()),
				this.getDestRect(),
				this.getSrcRect(),
				this.getStackIndex());
    }

    @Override
    public int getBodySize()
    {
        // Both rectangles must be set because byteSize is called on each; the trailing 4 is the
        // stack index.
        return this.getDestRect().byteSize()  /* DestRect */ + this.getSrcRect().byteSize()  /* SrcRect */ + 4;
        /* StackIndex */
    }
}
