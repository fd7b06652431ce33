package com.aspose.drawing.internal.emf2;

/**
 *
 *         Defines an EmfPlusRecord without body data
 * 
 */
public class EmptyRecord extends FlaggedRecord
{
	/**
     * Initializes instance
     */
	public EmptyRecord()
	{
		setType((short)0x4031);
	}

	public EmptyRecord (EmfPlusRecord record) {
		super(record);
	}

	@Override
	public int getBodySize()
	{
		// No body, so the padded record is just the 12-byte header.
		return 0;
	}    
}
