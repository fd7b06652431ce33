package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.internal.uri.ObjectUtils;

/**
 IntTripleRecord - Size=12
*/
public class IntTripleRecord extends EmptyRecord
{
	private int field1;

	public final int getFirst() {
		return field1;
	}

	public final void setFirst(int value) {
		this.field1 = value;
	}
	private int field2;

	public final int getSecond() {
		return field2;
	}

	public final void setSecond(int value) {
		this.field2 = value;
	}
	private int field3;

	public final int getThird() {
		return field3;
	}

	public final void setThird(int value) {
		this.field3 = value;
	}

	protected final boolean isEqualTo(IntTripleRecord other)
	{
		return getFirst() == other.getFirst() && getSecond() == other.getSecond() && getThird() == other.getThird();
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
		// Runtime types must match exactly, so subclasses never compare equal to this class.
		if (ObjectUtils.getType(obj) != ObjectUtils.getType(this))
		{
			return false;
		}
		return isEqualTo((IntTripleRecord) obj);
	}

	/**
	 * @return hashCode
	 */
	@Override
	public int hashCode()
	{
		// The fields are mixed with the multiplier 397, and int overflow simply wraps. For
		// example, (1, 2, 3) gives ((397 ^ 2) * 397) ^ 3 = (399 * 397) ^ 3 = 158403 ^ 3 = 158400.
		return ((getFirst() * 397) ^ getSecond()) * 397 ^ getThird();
	}

	/**
	 * @return  The current size in bytes
	 */
	@Override
	public int byteSize()
	{
		// Three 4-byte ints make 12 bytes.
		return 12;
	}
}
