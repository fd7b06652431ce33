/*
 * Width and height held as 64-bit values, with conversion to an int Size, a "Cx, Cy" text form and
 * value equality on both dimensions.
 */
package com.aspose.drawing.internal.bmp2;

import com.aspose.drawing.Size;
import com.aspose.drawing.internal.icon.Record;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

public class LongSize extends Record
{
	private long width;
	private long height;

	public LongSize()
	{
	}

	public LongSize(long width, long height)
	{
		this.width = width;
		this.height = height;
	}

	public final long getWidth()
	{
		return width;
	}

	public final void setWidth(long value)
	{
		width = value;
	}

	public final long getHeight()
	{
		return height;
	}

	public final void setHeight(long value)
	{
		height = value;
	}

	/**
	 * The casts keep only the low 32 bits, so sizes beyond the int range wrap, e.g. a width of
	 * 4294967297 becomes 1.
	 */
	public final Size toSize()
	{
		return new Size((int)width, (int)height);
	}

	@Override
	public String toString()
	{
		return StringFormatter.format("Cx: {0}, Cy: {1}", new Object[]{Long.valueOf(width), Long.valueOf(height)});
	}

	protected final boolean matchesFields(LongSize other)
	{
		return width == other.width && height == other.height;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (ObjectUtils.referenceEquals(null, obj))
			return false;
		if (ObjectUtils.referenceEquals(this, obj))
			return true;
		if (ObjectUtils.typeOf(obj) != ObjectUtils.typeOf(this))
			return false;
		return matchesFields((LongSize)obj);
	}

	@Override
	public int hashCode()
	{
		// Hashes only the low 32 bits of each dimension, so sizes differing by a multiple of 2^32
		// collide; equals still tells them apart because it compares the full longs.
		int hashCode = (int)width;
		hashCode = (hashCode * 397) ^ (int)height;
		return hashCode;
	}
}
