/*
 * Holds the source rectangle, the destination corner and a bitmap of one block-transfer record
 * copied from a MetaRecord, with value equality over all of them. equals and hashCode both fold in
 * the parent's state first, so two records match only when the inherited fields also agree.
 */
package com.aspose.drawing.internal.metafile;

public class BitBltRecord extends HandleRecord
{
	public BitBltRecord(MetaRecord source)
	{
		super(source);
	}

	public final long getSrcLeft()
	{
		return srcLeft;
	}

	public final void setSrcLeft(long value)
	{
		srcLeft = value;
	}

	private long srcLeft;

	public final long getSrcTop()
	{
		return srcTop;
	}

	public final void setSrcTop(long value)
	{
		srcTop = value;
	}

	private long srcTop;

	public final long getSrcWidth()
	{
		return srcWidth;
	}

	public final void setSrcWidth(long value)
	{
		srcWidth = value;
	}

	private long srcWidth;

	public final long getSrcHeight()
	{
		return srcHeight;
	}

	public final void setSrcHeight(long value)
	{
		srcHeight = value;
	}

	private long srcHeight;

	public final long getDestLeft()
	{
		return destLeft;
	}

	public final void setDestLeft(long value)
	{
		destLeft = value;
	}

	private long destLeft;

	public final long getDestTop()
	{
		return destTop;
	}

	public final void setDestTop(long value)
	{
		destTop = value;
	}

	private long destTop;

	public final com.aspose.drawing.internal.bmp2.DibImage getBitmap()
	{
		return bitmap;
	}

	public final void setBitmap(com.aspose.drawing.internal.bmp2.DibImage value)
	{
		bitmap = value;
	}

	private com.aspose.drawing.internal.bmp2.DibImage bitmap;

	/**
	 * Checks the parent's fields before the six coordinates and the bitmap, and compares the
	 * bitmap through ObjectUtils.areEqual rather than a direct equals call.
	 */
	protected final boolean equalsFields(BitBltRecord other)
	{
		return super.equalsFields(other) && srcLeft == other.srcLeft && srcTop == other.srcTop && srcWidth == other.srcWidth && srcHeight == other.srcHeight && destLeft == other.destLeft && destTop == other.destTop && com.aspose.drawing.internal.uri.ObjectUtils.areEqual(bitmap, other.bitmap);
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
		// The cast below runs only after ObjectUtils.typeOf reports the same type for both
		// objects.
		if (com.aspose.drawing.internal.uri.ObjectUtils.typeOf(obj) != com.aspose.drawing.internal.uri.ObjectUtils.typeOf(this))
		{
			return false;
		}
		return equalsFields((BitBltRecord)obj);
	}

	@Override
	public int hashCode()
	{
		// Each step multiplies the running value by 397 and then XORs in the next field, because *
		// binds tighter than ^; with a parent hash of 1 and srcLeft 2 the first step gives 1*397 ^
		// 2 = 399. The long casts keep only the low 32 bits, so values that differ only above them
		// hash alike while equals still tells them apart.
		return ((((((super.hashCode() * 397 ^ (int)srcLeft) * 397 ^ (int)srcTop) * 397 ^ (int)srcWidth) * 397 ^ (int)srcHeight) * 397 ^ (int)destLeft) * 397 ^ (int)destTop) * 397 ^ ((bitmap != null) ? bitmap.hashCode() : 0);
	}
}
