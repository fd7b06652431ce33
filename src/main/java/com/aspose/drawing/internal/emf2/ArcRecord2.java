package com.aspose.drawing.internal.emf2;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.emfplus.BoundsData;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.Single;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * Holds a start angle, a sweep angle and a bounding rectangle, and carries no brush id.
 */
public class ArcRecord2 extends MetafileRecord
{
	public ArcRecord2( )
	{
		this.setType((short) 0x4011);
	}

	public ArcRecord2(EmfPlusRecord record)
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

	public final byte getFlags7()
	{
		return this.getByteValue();
	}
	public final void setFlags(byte value)
	{
		this.setByteValue(value);
	}

	private float startAngle;
	/**
	 Gets the angle of the starting point of the arc.
	*/
	public final float getStartAngle()
	{
		return startAngle;
	}
	/**
	 * Only one 360 is added, so -90 becomes 270 but -450 stays at -90. Values of 360 or more are
	 * kept as given.
	 */
	public final void setStartAngle(float value)
	{
		// a negative angle is stored as its positive equivalent by adding 360
		startAngle = value < 0 ? 360 + value : value;
	}

	private float sweepAngle;
	/**
	 Gets the angle between the endpoint of the arc and the starting point of the arc.
	*/
	public final float getSweepAngle()
	{
		return sweepAngle;
	}
	/**
	 * The sweep must lie in -360..360 inclusive. A negative sweep is kept as is, unlike the start
	 * angle.
	 */
	public final void setSweepAngle(float value)
	{
		if (value < -360 || value > 360)
		{
			throw new ArgumentOutOfRangeException("value");
		}
		sweepAngle = value;
	}

	private BoundsData rect;
	/**
	 Gets the {@link BoundsData} object that specifies the bounding rectangle for the arc.
	*/
	public final BoundsData getRect()
	{
		return rect;
	}
	public final void setRect(BoundsData value)
	{
		rect = value;
	}

	/**
	 Determines whether the specified {@link ArcRecord2} is equal to the current {@link ArcRecord2}.
	 
	 @param other The {@link ArcRecord2} to compare with the current {@link ArcRecord2}.
	*/
	protected final boolean isEqualTo(ArcRecord2 other)
	{
		return Single.isEqual(this.startAngle, other.startAngle)
			&& Single.isEqual(this.sweepAngle, other.sweepAngle)
			&& ObjectUtils.areEqual(this.rect, other.rect);
	}

	/**
	 Determines whether the specified {@link Object} is equal to the current {@link ArcRecord2} .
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
			: this.isEqualTo((ArcRecord2) obj);
	}

	/**
	 Returns a hash code for the current {@link ArcRecord2}.
	 
	 @return A hash code for the current {@link ArcRecord2}.
	*/
	@Override
	public int hashCode()
	{
		// The raw float bits of both angles are combined with the rect hash using the multiplier
		// 397, and a null rect adds 0.
		return ((Single.toBits(this.startAngle) * 397) ^ Single.toBits(this.sweepAngle)) * 397
			^ (this.rect != null ? this.rect.hashCode() : 0);
	}

	/**
	 Returns a string that represents the current {@link ArcRecord2}.
	*/
	@Override
	public String toString()
	{
		return StringFormatter.format("{0}, StartAngle: {1}, SweepAngle: {2}, RectData: {3}", new Object[]{super.toString(), this.startAngle, this.sweepAngle, this.rect});
	}

	@Override
	public int getBodySize()
	{
		// The body is two 4-byte angles plus the rect's size, so rect must be set before this is
		// called.
		return 8 + this.rect.byteSize();
	}
}
