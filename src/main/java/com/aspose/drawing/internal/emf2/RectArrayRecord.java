package com.aspose.drawing.internal.emf2;

import com.aspose.drawing.internal.emfplus.BoundsData;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.icon.GraphicsUtils;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * Holds a rectangle count and a rectangle array. The count is stored apart from the array length.
 */
public class RectArrayRecord extends MetafileRecord
{
	public RectArrayRecord( )
	{
		this.setType((short) 0x400B);
	}

	public RectArrayRecord(EmfPlusRecord record)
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

	public final byte getFlags8()
	{
		return this.getByteValue();
	}
	public final void setFlags(byte value)
	{
		this.setByteValue(value);
	}

	private long count;
	/**
	 Gets the number of {@link BoundsData} objects that appear in the {@link #getRects()} field.
	*/
	public final long getCount()
	{
		return count;
	}
	public final void setCount(long value)
	{
		count = value;
	}

	private BoundsData [] rects;
	/**
	 Gets the array of {@link BoundsData} objects that define a rectangles.
	*/
	public final BoundsData [] getRects()
	{
		return rects;
	}
	public final void setRects(BoundsData [] value)
	{
		rects = value;
	}

	/**
	 Returns a string that represents the current {@link RectArrayRecord}.
	*/
	@Override
	public String toString()
	{
		// Each rect is followed by ", " and, unlike the point records, the list has no brackets.
		// A null rect array is shown as an empty list.
		TextBuilder rectDataBuilder = new TextBuilder();
		if (this.getRects() != null)
		for (BoundsData item : this.getRects())
		{
			rectDataBuilder.append(StringFormatter.concat(new String[]{item.toString(), ", "}));
		}
		return StringFormatter.format("{0}, Count: {1}, RectData: {2}", new Object[]{super.toString(), this.count, rectDataBuilder.toString()});
	}

	/**
	 Determines whether the specified {@link RectArrayRecord} is equal to the current {@link RectArrayRecord}.
	 
	 @param other The {@link RectArrayRecord} to compare with the current {@link RectArrayRecord}.
	*/
	protected final boolean isEqualTo(RectArrayRecord other)
	{
		// Both the stored count and the rect arrays must match, and the count is compared as
		// given.
		return this.count == other.count && GraphicsUtils.equalsObjects(this.rects, other.rects);
	}

	/**
	 Determines whether the specified {@link Object} is equal to the current {@link RectArrayRecord} .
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
			: this.isEqualTo((RectArrayRecord) obj);
	}

	/**
	 Returns a hash code for the current {@link RectArrayRecord}.
	 
	 @return A hash code for the current {@link RectArrayRecord}.
	*/
	@Override
	public int hashCode()
	{
		return ((int) this.count * 397) ^ (this.rects != null ? java.util.Arrays.hashCode(this.rects) : 0);
	}

	@Override
	public int getBodySize()
	{
		// The body is 4 bytes for the count plus each rect's size, or 4 bytes when no rects are set.
		// Two 16-byte rects give 4 + 32 = 36.
		int size = 4;
		if (this.getRects() != null)
			for (BoundsData data : this.getRects())
				size += data.byteSize();
		return size;
	}
}
