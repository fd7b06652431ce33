/*
 * Copies an existing record header and holds its flags at zero through setFlags, which throws
 * ArgumentOutOfRangeException for any nonzero value.
 */
package com.aspose.drawing.internal.emf2;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;

public class ReservedRecord extends RecordBase
{
	public ReservedRecord (EmfPlusRecord record) {
		super(record);
	}
	
	@Override
	public short getFlags(){ return super.getFlags(); }

	@Override
	public void setFlags(short value){
		if (value != 0)
		{
			throw new ArgumentOutOfRangeException("value");
		}
		super.setFlags(value);
	}    
}
