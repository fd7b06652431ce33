package com.aspose.drawing.internal.codec;

import com.aspose.drawing.internal.arrays4.SerializableBase;

public class RleSegment extends SerializableBase
{
	/** The Red; */
	protected byte red;

	/** The Green; */
	protected byte green;

	/** The offset; */
	protected int offset;

	/** The count; */
	protected int count;

	/** Copies all fields into the target; */
	public void copyTo(final RleSegment target)
	{
		target.red = this.red;
		target.green = this.green;
		target.offset = this.offset;
		target.count = this.count;
	}

	public RleSegment copy()
	{
		RleSegment dst = new RleSegment();
		copyTo(dst);
		return dst;
	}

	/** Determines whether this instance and another specified object have same value; */
	private boolean equalsFields(final RleSegment tgt)
	{
		return ((((((tgt.red == this.red) && (tgt.green == this.green))
			&& (tgt.offset == this.offset)) && (tgt.count == this.count))));
	}

	@Override
	public boolean equals(Object obj)
	{
		if (obj == this)
			return true;
		// Subclass instances also compare by these four fields.
		if (!(obj instanceof RleSegment))
			return false;
		return equalsFields((RleSegment)obj);
	}

	@Override
	public int hashCode()
	{
		// red and green are sign-extended before the XOR. Only fields compared in equals are used,
		// so equal segments hash alike.
		return ((count ^ red) | (offset ^ green));
	}

	@Override
	public Object Clone()
	{
		return copy();
	}

	@Override
	public void CloneTo(Object o)
	{
		// Throws ClassCastException unless o is an RleSegment.
		copyTo((RleSegment)o);
	}
}
