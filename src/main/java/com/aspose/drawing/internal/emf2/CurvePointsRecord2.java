package com.aspose.drawing.internal.emf2;

import com.aspose.drawing.internal.emfplus.PointSourceData;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.icon.GraphicsUtils;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.Single;
import com.aspose.drawing.internal.uri.StringFormatter;
import java.util.Arrays;

/**
 * Holds a brush id, a tension, a point count and points. The count is stored apart from the array
 * length.
 */
public class CurvePointsRecord2 extends BrushRecord
{
	public CurvePointsRecord2( )
	{
		this.setType((short) 0x4016);
	}

	public CurvePointsRecord2(EmfPlusRecord record)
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

	public final boolean isFlag13()
	{
		return this.getFlag(13);
	}
	public final void setFlag13(boolean value)
	{
		this.setFlag(13, value);
	}

	public final boolean isFlag11()
	{
		return this.getFlag(11);
	}
	public final void setFlag11(boolean value)
	{
		this.setFlag(11, value);
	}

	private float tension;
	/**
	 Gets an amount that specifies how far the curve bulges as the curve approaches each point.
	*/
	public final float getTension()
	{
		return tension;
	}
	/**
	 * The tension is stored without any range check.
	 */
	public final void setTension(float value)
	{
		tension = value;
	}

	private int count;
	/**
	 Gets the number of {@link PointSourceData} objects that define the curve.
	*/
	public final int getCount()
	{
		return count;
	}
	public final void setCount(int value)
	{
		count = value;
	}

	private PointSourceData [] points;
	/**
	 Gets the array of {@link PointSourceData} objects that define the curve.
	*/
	public final PointSourceData [] getPoints()
	{
		return points;
	}
	public final void setPoints(PointSourceData [] value)
	{
		points = value;
	}

	/**
	 Returns a string that represents the current {@link CurvePointsRecord2}.
	*/
	@Override
	public String toString()
	{
		TextBuilder stringBuilder = new TextBuilder();
		stringBuilder.append("[");
		// Every point, the last one included, is followed by ", ", and the whole list is wrapped
		// in brackets. A null point array is shown as an empty list.
		if (this.getPoints() != null)
		for (PointSourceData item : this.getPoints())
		{
			stringBuilder.append(item);
			stringBuilder.append(", ");
		}
		stringBuilder.append("]");
		return StringFormatter.format("{0}, Tension: {1}, Count: {2}, PointData: {3}",
			new Object[]{super.toString(), this.tension, this.count, stringBuilder});
	}

	/**
	 Determines whether the specified {@link CurvePointsRecord2} is equal to the current {@link CurvePointsRecord2}.
	 
	 @param other The {@link CurvePointsRecord2} to compare with the current {@link CurvePointsRecord2}.
	*/
	protected final boolean isEqualTo(CurvePointsRecord2 other)
	{
		// The brush comparison comes from equalsBrush. Tension is compared with Single.isEqual and
		// points with GraphicsUtils.equalsObjects.
		return super.equalsBrush(other)
			&& Single.isEqual(this.tension, other.tension) && this.count == other.count
			&& GraphicsUtils.equalsObjects(this.points, other.points);
	}

	/**
	 Determines whether the specified {@link Object} is equal to the current {@link CurvePointsRecord2} .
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
			: this.isEqualTo((CurvePointsRecord2) obj);
	}

	/**
	 Returns a hash code for the current {@link CurvePointsRecord2}.
	 
	 @return A hash code for the current {@link CurvePointsRecord2}.
	*/
	@Override
	public int hashCode()
	{
		// The brush id, tension bits and count are mixed with the multiplier 397, and a null point
		// array adds 0.
		return ((getBrushId() * 397 ^ Single.toBits(this.tension)) * 397 ^ this.count)
			* 397 ^ (this.points != null ? Arrays.hashCode(this.points) : 0);
	}

	@Override
	public int getBodySize()
	{
		// The points follow 12 fixed bytes, so with no array the body is 12. Four 8-byte points
		// give 12 + 32 = 44.
		int size = 12;
		if(this.getPoints() != null)
		{
			for (PointSourceData data : this.getPoints())
				size += data.byteSize();
		}
		return size;
	}
}
