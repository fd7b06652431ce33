/*
 * Keeps a width and height pair on top of AttributeBase. Two instances are equal only when the
 * inherited fields and both dimensions match.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.uri.ObjectUtils;

public class Extent extends AttributeBase
{

	public Extent(MetaRecord p)
	{
		super(p);
	}

	/**
	 Gets the width.
	*/

	public final long getWidth()
	{
		return this.width;
	}

	/**
	 Sets the width.
	*/

	public final void setWidth(long value)
	{
		this.width = value;
	}

	private long width;

	public final long getHeight()
	{
		return this.height;
	}

	public final void setHeight(long value)
	{
		this.height = value;
	}

	private long height;

	protected final boolean fieldsEqual(Extent other)
	{
		return super.fieldsEqual(other)
		       && (this.width == other.width)
		       && (this.height == other.height);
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

		return fieldsEqual((Extent) obj);
	}

	@Override
	public int hashCode()
	{
		// Only width is mixed into the hash. Records equal by fieldsEqual share their width, so
		// equal objects still hash alike: a base of 1 and a width of 3 give 397 ^ 3 = 398.
		return super.hashCode() * 397 ^ ((int) (this.width));
	}
}
