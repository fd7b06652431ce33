package com.aspose.drawing.internal.metafile;

/** 
 Defines the base class for records passthrough record base.
*/
public class PassthroughRecord extends MetaRecord
{
	/**
	 * Concrete but adds nothing, so the record is exactly its MetaRecord state.
	 */
	public PassthroughRecord(MetaRecord p)
	{
		super(p);
	}
}
