/*
 * Holds an optional header and body, each a SizedPayload, and treats the pair as one value for
 * equality, hashing and byte size. Either part may be null, and every method here handles a null
 * part without failing.
 */
package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.internal.uri.ObjectUtils;

public class CompositeData extends GraphicsData
{

	private SizedPayload header;
	private SizedPayload body;

	public final SizedPayload getHeader()
	{
		return header;
	}

	public final void setHeader(SizedPayload value)
	{
		header = value;
	}

	public final SizedPayload getBody()
	{
		return body;
	}

	public final void setBody(SizedPayload value)
	{
		body = value;
	}

	protected final boolean matches(CompositeData context)
	{
		// Two instances match when the headers match and the bodies match, with null matching
		// null.
		return ObjectUtils.areEqual(this.header, context.header) &&
				ObjectUtils.areEqual(this.body, context.body);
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
		return matches((CompositeData) other);
	}

	/**
	 * The header hash is scaled by 397 and XORed with the body hash, and a null part counts as 0.
	 * For example, header 1 and body 2 give 397 ^ 2 = 399.
	 */
	@Override
	public int hashCode()
	{
		// Generates a speedy enough hash function suitable for general use.
		return ((header != null ? header.hashCode() : 0) * 397) ^ (body != null ? body.hashCode() : 0);
	}

	// The size of the record data structure.
	@Override
	public int byteSize()
	{
		// Null parts add nothing, so an 8-byte header with no body gives 8.
		int size = 0;
		if (header != null)
		{
			size += header.byteSize();
		}
		if (body != null)
		{
			size += body.byteSize();
		}
		return size;
	}
}
