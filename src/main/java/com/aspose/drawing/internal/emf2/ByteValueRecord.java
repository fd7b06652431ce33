/*
 * Wraps a record whose single byte value is kept in the low byte of the header flags, next to the
 * brush id from BrushRecord. The default constructor stamps type 0x4013, and the body size is
 * fixed at four bytes.
 */
package com.aspose.drawing.internal.emf2;

import com.aspose.drawing.internal.uri.ObjectUtils;

public class ByteValueRecord extends BrushRecord
{
	/**
     * Initializes a new instance
     */
	public ByteValueRecord()
	{
		setType((short)0x4013);
	}

	public ByteValueRecord (EmfPlusRecord record) {
		super(record);
	}

	/** 
	 Gets the value.
	 
	 @value The value.
	*/
	public final byte getValue(){ return getByteValue(); }

	/** 
	 Sets the value.
	 
	 @value The value.
	*/
	public final void setValue(byte value){ setByteValue(value); }

	/**
	 * Only the brush id is compared; the stored byte and the header fields play no part, so
	 * hashCode returns that id to match.
	 */
	protected final boolean equalsValue(ByteValueRecord other)
	{
		return getBrushId() == other.getBrushId();
	}

	public boolean equals(Object obj)
	{
		if (ObjectUtils.referenceEquals(null, obj)) return false;
		if (ObjectUtils.referenceEquals(this, obj)) return true;
		if (ObjectUtils.getType(obj) != ObjectUtils.getType(this)) return false;
		return equalsValue((ByteValueRecord) obj);
	}

	public int hashCode()
	{
		return getBrushId();
	}

	@Override
	public int getBodySize()
	{
		return 4;
	}    
}
