package com.aspose.drawing.internal.emf2;

import com.aspose.drawing.internal.emfplus.BoundsData;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * Pairs a brush id with a single rectangle.
 */
public class RectRecord2 extends BrushRecord
{
	public RectRecord2( )
	{
		this.setType((short) 0x400E);
	}

	public RectRecord2(EmfPlusRecord record)
	{
		super(record);
	}

	public final boolean isFlag14()
	{
		return this.getFlag(14);
	}
	public final void setFlag14(boolean value)
	{
		this.setFlag(14, value);
	}

	private BoundsData rect;
	/**
	 Gets the rectangle that specifies the location and size.
	*/
	public final BoundsData getRect()
	{
		return rect;
	}
	public final void setRect(BoundsData value)
	{
		rect = value;
	}

	@Override
	public int getBodySize()
	{
		// The body is 4 bytes ahead of the rect plus the rect's size, so rect must be set first. A
		// 16-byte rect gives 20.
		return 4 + this.rect.byteSize();
	}

	/**
	 Returns a string that represents the current {@link RectRecord2}.
	*/
	@Override
	public String toString()
	{
		return StringFormatter.format("{0}, RectData: {1}", new Object[]{super.toString(), this.rect});
	}

	/**
	 Determines whether the specified {@link RectRecord2} is equal to the current {@link RectRecord2}.
	 
	 @param other The {@link RectRecord2} to compare with the current {@link RectRecord2}.
	*/
	protected final boolean isEqualTo(RectRecord2 other)
	{
		// Only the brush id and the rect take part in equality, and the flags are not compared.
		return getBrushId() == other.getBrushId() && ObjectUtils.areEqual(this.rect, other.rect);
	}

	/**
	 Determines whether the specified {@link Object} is equal to the current {@link RectRecord2} .
	*/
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
		return ObjectUtils.getType(obj) != ObjectUtils.getType(this)
			? false
			: this.isEqualTo((RectRecord2) obj);
	}

	/**
	 Returns a hash code for the current {@link RectRecord2}.
	 
	 @return A hash code for the current {@link RectRecord2}.
	*/
	@Override
	public int hashCode()
	{
		return getBrushId() * 397 ^ (this.rect != null ? this.rect.hashCode() : 0);
	}
}
