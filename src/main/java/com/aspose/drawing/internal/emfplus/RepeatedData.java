/*
 * Pairs a SizedRecord with a length value. Equality and hashing use both, and the size is the
 * record's own size plus 4.
 */
package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.internal.uri.ObjectUtils;

public class RepeatedData extends GraphicsData
{

	private SizedRecord items;
	/**
	 * Compared and hashed, but it plays no part in byteSize.
	 */
	private long length;

	public final SizedRecord getItems()
	{
		return items;
	}

	public final void setItems(SizedRecord value)
	{
		items = value;
	}

	public final long getLength()
	{
		return length;
	}

	public final void setLength(long value)
	{
		length = value;
	}

	protected final boolean matches(RepeatedData context)
	{
		return ObjectUtils.areEqual(this.items, context.items) &&
				this.length == context.length;
	}

	@Override
	public boolean equals(Object other)
	{
		// Performs usual equality checks.
		if (ObjectUtils.referenceEquals(null, other))
		{
			return false;
		}
		if (ObjectUtils.referenceEquals(this, other))
		{
			return true;
		}
		if (ObjectUtils.getType(other) != ObjectUtils.getType(this))
		{
			return false;
		}
		return matches((RepeatedData) other);
	}

	@Override
	public int hashCode()
	{
		// Generates a speedy enough hash function suitable for general use.
		return ((items != null ? items.hashCode() : 0) * 397) ^ (int) length;
	}


	// The size of the record data structure.
	@Override
	public int byteSize()
	{
		// For example, a 12-byte item gives 16. items has to be set before this is called.
		return 4 + items.byteSize();
	}
}
