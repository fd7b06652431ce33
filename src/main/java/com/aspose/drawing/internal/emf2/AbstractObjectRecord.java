package com.aspose.drawing.internal.emf2;

/**
 *
 *         Defines the base class for ObjectRecord
 * 
 */
public abstract class AbstractObjectRecord extends EmfPlusRecord
{
	/**
     * Initializes a new instance
     */
	public AbstractObjectRecord()
	{
	}

	/**
	 * Copies the header fields of the given record into the new one.
	 */
	protected AbstractObjectRecord (EmfPlusRecord record) {
		super(record);
	}
}
