package com.aspose.drawing.internal.emf2;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;

/**
 Represents a reserved EMF+ record.

 */
public class ReservedShortRecord extends RecordBase
{
	/**
	 Initializes a new instance of the {@link ReservedShortRecord} class.

	 */
	public ReservedShortRecord( )
	{
		this.setType((short) 0x4002);
	}

	/**
	 Initializes a new instance of the {@link ReservedShortRecord} class by using the specified record.

	 */
	public ReservedShortRecord(EmfPlusRecord record)
	{
		super(record);
	}

	@Override
	public short getFlags()
	{
		return super.getFlags();
	}
	@Override
	public void setFlags(short value)
	{
		// A 16-bit field that must be set to 0x0000
		if (value != 0)
			throw new ArgumentOutOfRangeException("value");

		// This line is reached only with 0, so flags set through this setter always stay zero.
		super.setFlags(value);
	}

	@Override
	public int getBodySize()
	{
		// The end-of-file record has no body.
		return 0;
	}
}
