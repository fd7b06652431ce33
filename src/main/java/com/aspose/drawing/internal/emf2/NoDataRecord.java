package com.aspose.drawing.internal.emf2;

/**
 *
 *         Defines nodata transform record
 * 
 */
public class NoDataRecord extends AbstractTransformRecord
{
	/**
     * Initializes a new instance
     */
	public NoDataRecord()
	{
		setType((short)0x402B);
	}

	public NoDataRecord (EmfPlusRecord record) {
		super(record);
	}

	@Override
	public int getBodySize()
	{
		// No body: the padded size is the 12-byte header alone and the data size is 0.
		return 0;
	}    
}
