package com.aspose.drawing.internal.icc2;

import com.aspose.drawing.internal.arrays4.SerializableBase;
import com.aspose.drawing.internal.encoding3.TextBuilder;

/**
 * Xyz(x,y,z)
 */
public class XyzValue extends SerializableBase
{
	/**
	 * The components are package-visible floats and start at 0 when the default constructor is
	 * used.
	 */
	float x;
	float y;
	float z;

	public XyzValue() {}

	/**
	 * Compare two xyz.
	 * @param value1
	 * @param value2
	 * @return true if two xyz are same, false if two xyz are different.
	 */
	public static boolean areEqual(XyzValue value1, XyzValue value2)
	{
		// This uses exact float comparison, so a NaN component makes two values unequal, while
		// 0.0f and -0.0f count as equal. A null argument throws NullPointerException.
		return value1.x == value2.x && value1.y == value2.y && value1.z == value2.z;
	}

	/**
	 * Compare two xyz.
	 * @param value1
	 * @param value2
	 * @return true if two xyz are not same, false if two xyz are same.
	 */
	public static boolean areNotEqual(XyzValue value1, XyzValue value2)
	{
		return !(areEqual(value1, value2));
	}

	/**
	 * compare two xyz
	 * @param value1
	 * @param value2
	 * @return true if equal, false not equal.
	 */
	public static boolean isEqualTo(XyzValue value1, XyzValue value2)
	{
		// If value1 is null this throws NullPointerException. If only value2 is null it returns
		// false.
		return value1.equals(value2);
	}

	public float getX()
	{
		return x;
	}
	public void setX(float value)
	{
		this.x = value;
	}

	public float getY()
	{
		return y;
	}
	public void setY(float value)
	{
		this.y = value;
	}

	public float getZ()
	{
		return z;
	}
	public void setZ(float value)
	{
		this.z = value;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;

		if (!(obj instanceof XyzValue))
			return false;

		// A value holding NaN is still equal to itself here, because of the reference check above.
		return areEqual((XyzValue)obj, this);
	}

	@Override
	public int hashCode()
	{
		// Adding 0.0f maps -0.0f to 0.0f, so values that compare equal share a hash.
		int h = Float.floatToIntBits(x + 0.0f);
		h = 31 * h + Float.floatToIntBits(y + 0.0f);
		h = 31 * h + Float.floatToIntBits(z + 0.0f);
		return h;
	}

	@Override
	public java.lang.String toString()
	{
		TextBuilder builder = new TextBuilder();
		// Each component is printed with four decimals, for example "[X=0.9642; Y=1.0000;
		// Z=0.8249]".
		builder.appendFormat("[X={0:F4};", new Object[] { x } );
		builder.appendFormat(" Y={0:F4};", new Object[] { y } );
		builder.appendFormat(" Z={0:F4}]", new Object[] { z } );

		return builder.toString();
	}

	/**
	 * Overwrites the three fields of other in place, so other must not be null.
	 */
	public void copyTo(XyzValue other)
	{
		other.x = this.x;
		other.y = this.y;
		other.z = this.z;
	}

	public XyzValue copy()
	{
		XyzValue copy = new XyzValue();
		copyTo(copy);
		return copy;
	}

	@Override
	public Object Clone()
	{
		return copy();
	}

	@Override
	public void CloneTo(Object members)
	{
		// Throws ClassCastException when members is not an XyzValue.
		copyTo((XyzValue)members);
	}
}
