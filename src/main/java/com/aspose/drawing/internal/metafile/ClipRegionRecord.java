package com.aspose.drawing.internal.metafile;

/**
 * Holds a left, top, width and height, a separate clipX and clipY pair, and a bitmap. All seven
 * values take part in equality.
 */
public class ClipRegionRecord extends HandleRecord
{
	public ClipRegionRecord(MetaRecord source)
	{
		super(source);
	}

	public final long getClipLeft()
	{
		return clipLeft;
	}

	public final void setClipLeft(long value)
	{
		clipLeft = value;
	}

	private long clipLeft;

	public final long getClipTop()
	{
		return clipTop;
	}

	public final void setClipTop(long value)
	{
		clipTop = value;
	}

	private long clipTop;

	public final long getClipWidth()
	{
		return clipWidth;
	}

	public final void setClipWidth(long value)
	{
		clipWidth = value;
	}

	private long clipWidth;

	public final long getClipHeight()
	{
		return clipHeight;
	}

	public final void setClipHeight(long value)
	{
		clipHeight = value;
	}

	private long clipHeight;

	public final long getClipX()
	{
		return clipX;
	}

	public final void setClipX(long value)
	{
		clipX = value;
	}

	private long clipX;

	public final long getClipY()
	{
		return clipY;
	}

	public final void setClipY(long value)
	{
		clipY = value;
	}

	private long clipY;

	public final com.aspose.drawing.internal.bmp2.DibImage getClipBitmap()
	{
		return clipBitmap;
	}

	public final void setClipBitmap(com.aspose.drawing.internal.bmp2.DibImage value)
	{
		clipBitmap = value;
	}

	private com.aspose.drawing.internal.bmp2.DibImage clipBitmap;

	protected final boolean equalsFields(ClipRegionRecord other)
	{
		// Every numeric field must match before the bitmap is compared through areEqual.
		return super.equalsFields(other) && clipLeft == other.clipLeft && clipTop == other.clipTop && clipWidth == other.clipWidth && clipHeight == other.clipHeight && clipX == other.clipX && clipY == other.clipY && com.aspose.drawing.internal.uri.ObjectUtils.areEqual(clipBitmap, other.clipBitmap);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (com.aspose.drawing.internal.uri.ObjectUtils.sameReference(null, obj))
		{
			return false;
		}
		if (com.aspose.drawing.internal.uri.ObjectUtils.sameReference(this, obj))
		{
			return true;
		}
		if (com.aspose.drawing.internal.uri.ObjectUtils.typeOf(obj) != com.aspose.drawing.internal.uri.ObjectUtils.typeOf(this))
		{
			return false;
		}
		return equalsFields((ClipRegionRecord)obj);
	}

	@Override
	public int hashCode()
	{
		// Longs are truncated to int before mixing. For example, clipX 0x2_0000_0003L and 3L add
		// the same term.
		return ((((((super.hashCode() * 397 ^ (int)clipLeft) * 397 ^ (int)clipTop) * 397 ^ (int)clipWidth) * 397 ^ (int)clipHeight) * 397 ^ (int)clipX) * 397 ^ (int)clipY) * 397 ^ ((clipBitmap != null) ? clipBitmap.hashCode() : 0);
	}
}
