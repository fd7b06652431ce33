package com.aspose.drawing.internal.emf2;

import com.aspose.drawing.internal.emfplus.PointSourceData;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.icon.GraphicsUtils;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * Holds a point count and a point array. The count is stored on its own and is never derived from
 * the array length.
 */
public class PointArrayRecord extends MetafileRecord
{
	public PointArrayRecord( )
	{
		this.setType((short) 0x400D);
	}

	public PointArrayRecord(EmfPlusRecord record)
	{
		super(record);
	}

	public final byte getFlags5()
	{
		return this.getByteValue();
	}
	public final void setFlags(byte value)
	{
		this.setByteValue(value);
	}

	public final boolean isFlag14()
	{
		return this.getFlag(14);
	}
	public final void setFlag14(boolean value)
	{
		this.setFlag(14, value);
	}

	public final boolean isFlag11()
	{
		return this.getFlag(11);
	}
	public final void setFlag11(boolean value)
	{
		this.setFlag(11, value);
	}

	public final boolean isFlag13()
	{
		return this.getFlag(13);
	}
	public final void setFlag13(boolean value)
	{
		this.setFlag(13, value);
	}

	private long count;
	/**
	 Gets the number of points specified by the {@link #getPoints()} field.
	*/
	public final long getCount()
	{
		return count;
	}
	public final void setCount(long value)
	{
		count = value;
	}

	private PointSourceData [] points;
	/**
	 Gets the array of {@link PointSourceData} objects that define a set of points.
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
	 Returns a string that represents the current {@link PointArrayRecord}.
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
		return StringFormatter.format("{0}, Count: {1}, PointData: {2}", new Object[]{super.toString(),
			this.count, stringBuilder});
	}

	/**
	 Determines whether the specified {@link PointArrayRecord} is equal to the current {@link PointArrayRecord}.
	 
	 @param other The {@link PointArrayRecord} to compare with the current {@link PointArrayRecord}.
	*/
	protected final boolean isEqualTo(PointArrayRecord other)
	{
		// Both the stored count and the point arrays must match, so a count that differs from the
		// array length is still compared as given.
		return this.count == other.count && GraphicsUtils.equalsObjects(this.points, other.points);
	}

	/**
	 Determines whether the specified {@link Object} is equal to the current {@link PointArrayRecord} .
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
		// Fields are compared only when ObjectUtils.getType reports the same type for both
		// objects, and the cast below relies on that check.
		return ObjectUtils.getType(obj) != ObjectUtils.getType(this)
			? false
			: this.isEqualTo((PointArrayRecord) obj);
	}

	/**
	 Returns a hash code for the current {@link PointArrayRecord}.
	 
	 @return A hash code for the current {@link PointArrayRecord}.
	*/
	@Override
	public int hashCode()
	{
		// The long count is cut to its low 32 bits before it is mixed with the multiplier 397.
		return ((int) this.count * 397) ^ (this.points != null ? java.util.Arrays.hashCode(this.points) : 0);
	}

	@Override
	public int getBodySize()
	{
		// The body is 4 bytes for the count plus each point's own size, or just 4 when no array is
		// set. With three 8-byte points it is 4 + 24 = 28.
		int size = 4;
		if(this.getPoints() != null)
		{
			for (PointSourceData data : this.getPoints())
				size += data.byteSize();
		}
		return size;
	}
}
