/*
 * Wraps a PathData payload together with a separate int length. Equality and hashing use both,
 * while byteSize looks only at the payload.
 */
package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.internal.uri.ObjectUtils;

public class SizedPayload extends GraphicsData
{

	/**
	 * Not used by byteSize, so it can differ from the payload's actual size.
	 */
	private int length;
	private PathData payload;

	public final PathData getPayload()
	{
		return payload;
	}

	public final void setPayload(PathData value)
	{
		payload = value;
	}

	public final int getLength()
	{
		return length;
	}

	public final void setLength(int value)
	{
		length = value;
	}

	protected final boolean matches(SizedPayload context)
	{
		return this.length == context.length &&
				ObjectUtils.areEqual(this.payload, context.payload);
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
		return matches((SizedPayload) other);
	}

	@Override
	public int hashCode()
	{
		// Generates a speedy enough hash function suitable for general use.
		return (length * 397) ^ (payload != null ? payload.hashCode() : 0);
	}


	// The size of the record data structure.
	@Override
	public int byteSize()
	{
		// A fixed 4 plus the payload's size, so a 20-byte payload gives 24 and a null payload
		// gives 4.
		return getPayload() != null ? 4 + getPayload().byteSize() : 4;
	}
}
