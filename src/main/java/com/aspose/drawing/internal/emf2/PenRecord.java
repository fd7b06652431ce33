package com.aspose.drawing.internal.emf2;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * Names a pen by its object-table index, and the body is that 4-byte index alone.
 */
public class PenRecord extends MetafileRecord
{
	public PenRecord( )
	{
		this.setType((short) 0x4015);
	}

	public PenRecord(EmfPlusRecord record)
	{
		super(record);
	}

	public final byte getFlags6()
	{
		return this.getByteValue();
	}
	public final void setFlags(byte value)
	{
		this.setByteValue(value);
	}

	private long penId;
	/**
	 Gets the array index in an object table that identifies the pen.
	*/
	public final long getPenId()
	{
		return penId;
	}
	/**
	 * After masking to 32 bits, only values from 0 through 63 are accepted. For example, -1 masks
	 * to 0xFFFFFFFF and throws, while 63 is stored.
	 */
	public final void setPenId(long value)
	{
		// the index is checked as an unsigned 32-bit value
		if ((value & 0xffffffffL) > 0x3f)
		{
			throw new ArgumentOutOfRangeException("value");
		}
		penId = value;
	}

	/**
	 Returns a string that represents the current {@link PenRecord}.
	*/
	@Override
	public String toString()
	{
		return StringFormatter.format("{0}, PenId: {1}", new Object[]{super.toString(), this.penId});
	}

	/**
	 Determines whether the specified {@link PenRecord} is equal to the current {@link PenRecord}.
	 
	 @param other The {@link PenRecord} to compare with the current {@link PenRecord}.
	*/
	protected final boolean isEqualTo(PenRecord other)
	{
		return this.penId == other.penId;
	}

	/**
	 Determines whether the specified {@link Object} is equal to the current {@link PenRecord} .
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
			: this.isEqualTo((PenRecord) obj);
	}

	/**
	 Returns a hash code for the current {@link PenRecord}.
	 
	 @return A hash code for the current {@link PenRecord}.
	*/
	@Override
	public int hashCode()
	{
		// The long id is truncated to int, so ids from 0 to 63 hash to themselves.
		return (int)this.penId;
	}

	@Override
	public int getBodySize()
	{
		return 4;
	}
}
