package com.aspose.drawing.internal.emf2;

import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * The body is only the 4-byte brush id, with no further payload.
 */
public class NoDataRecord2 extends BrushRecord
{
	public NoDataRecord2( )
	{
		this.setType((short) 0x4014);
	}

	public NoDataRecord2(EmfPlusRecord record)
	{
		super(record);
	}

	public final byte getFlags10()
	{
		return this.getByteValue();
	}
	public final void setFlags(byte value)
	{
		this.setByteValue(value);
	}

	@Override
	public int getBodySize()
	{
		return 4;
	}

	/**
	 Returns a string that represents the current {@link NoDataRecord2}.
	*/
	@Override
	public String toString()
	{
		// Formats the base record's text and adds nothing of its own.
		return StringFormatter.format("{0}", new Object[]{super.toString()});
	}

	/**
	 Determines whether the specified {@link NoDataRecord2} is equal to the current {@link NoDataRecord2}.
	 
	 @param other The {@link NoDataRecord2} to compare with the current {@link NoDataRecord2}.
	*/
	protected final boolean isEqualTo(NoDataRecord2 other)
	{
		// Equality and the hash rest on the brush id alone, so records that differ only in flags
		// compare equal.
		return getBrushId() == other.getBrushId();
	}

	/**
	 Determines whether the specified {@link Object} is equal to the current {@link NoDataRecord2} .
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
			: this.isEqualTo((NoDataRecord2) obj);
	}

	/**
	 Returns a hash code for the current {@link NoDataRecord2}.
	 
	 @return A hash code for the current {@link NoDataRecord2}.
	*/
	@Override
	public int hashCode()
	{
		return getBrushId();
	}
}
