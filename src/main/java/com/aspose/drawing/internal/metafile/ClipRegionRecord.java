/*
 * Holds two groups of clip data for one record copied from a MetaRecord: a rectangle, an offset
 * pair and a bitmap kept as plain values, and a bounds rectangle, a mode and an emf ClipRegion
 * object. Every value in both groups, plus the parent's fields, takes part in equals and hashCode,
 * so any setter can change whether two records match. The setters only store values, and nothing
 * here keeps the two groups consistent with each other.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.emf.ClipRegion;

/**
 * Holds a left, top, width and height, a separate clipX and clipY pair, and a bitmap; the fill
 * region records use the bounds, the mode and the clip region instead. All values take part in
 * equality.
 * <code>Bounds</code> - <see cref="IntRectangle">emf:std:Rectangle</see>
 * <code>Mode</code> - emf:ClipRegionMode
 * <code>ClipRegion</code> - emf:ClipRegion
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

	/** 
	 Gets and sets std:Rectangle
	*/
	private IntRectangle bounds;
	public final IntRectangle getBounds()
	{
		return bounds;
	}
	
	public final void setBounds(IntRectangle value)
	{
		bounds = value;
	}

	/** 
	 Gets and sets RegionMode
	*/
	private long mode;
	/**
	 * The mode is kept as a long, but only its low 32 bits reach hashCode.
	 */
	public final long getMode()
	{
		return mode;
	}
	
	public final void setMode(long value)
	{
		mode = value;
	}

	/** 
	 Gets and sets ClipRegion
	*/
	private ClipRegion clipRegion;
	public final ClipRegion getClipRegion()
	{
		return clipRegion;
	}
	
	public final void setClipRegion(ClipRegion value)
	{
		clipRegion = value;
	}

	protected final boolean equalsFields(ClipRegionRecord other)
	{
		// The plain numeric fields and the bitmap are compared first. The bounds then go through
		// ObjectUtils.equals rather than areEqual. A null clip region matches only another null
		// one, while a non-null one decides the result with its own equals.
		return super.equalsFields(other) && clipLeft == other.clipLeft && clipTop == other.clipTop && clipWidth == other.clipWidth && clipHeight == other.clipHeight && clipX == other.clipX && clipY == other.clipY && com.aspose.drawing.internal.uri.ObjectUtils.areEqual(clipBitmap, other.clipBitmap)
			&& com.aspose.drawing.internal.uri.ObjectUtils.equals(getBounds(), other.getBounds()) && getMode() == other.getMode() && (getClipRegion() != null ? getClipRegion().equals(other.getClipRegion()) : other.getClipRegion() == null);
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
		// Starts with the same multiply-by-397-then-XOR chain used by the other records for the
		// numeric fields and the bitmap, then the next lines extend it by one step each for
		// bounds, mode and clip region.
		int hashCode = ((((((super.hashCode() * 397 ^ (int)clipLeft) * 397 ^ (int)clipTop) * 397 ^ (int)clipWidth) * 397 ^ (int)clipHeight) * 397 ^ (int)clipX) * 397 ^ (int)clipY) * 397 ^ ((clipBitmap != null) ? clipBitmap.hashCode() : 0);
		hashCode = (hashCode * 397) ^ (getBounds() != null ? getBounds().hashCode() : 0);
		hashCode = (hashCode * 397) ^ (int)getMode();
		// A null clip region adds 0 here, which fits equalsFields, where two nulls count as equal.
		hashCode = (hashCode * 397) ^ (getClipRegion() != null ? getClipRegion().hashCode() : 0);
		return hashCode;
	}
}
