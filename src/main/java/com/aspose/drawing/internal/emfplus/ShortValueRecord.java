package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.internal.uri.ObjectUtils;

/**
 ShortValueRecord - Size=2
*/
public class ShortValueRecord extends GraphicsData
{
	private short value;

	public final short getValue() {
		return value;
	}

	public final void setValue(short value) {
		this.value = value;
	}

	protected final boolean isEqualTo(ShortValueRecord other) {
		return value == other.value;
	}

	/**
	 * Compares to another object of the same type
	 * @param obj
	 * @return Returns <c>true</c> if the two objects where equal.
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
		// Runtime types must match exactly, so an instance of a subclass never equals an instance
		// of this class.
		if (ObjectUtils.getType(obj) != ObjectUtils.getType(this))
		{
			return false;
		}
		return isEqualTo((ShortValueRecord) obj);
	}

	/**
	 * @return The hash code
	 */
	@Override
	public int hashCode()
	{
		// The short widens to an int, so equal values always give equal hash codes.
		return value;
	}


	/**
	 * @return  The current byte size
	 */
	@Override
	public int byteSize()
	{
		// Fixed size: one 2-byte short.
		return 2;
	}

}
