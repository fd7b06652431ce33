/*
 * Abstract record base that adds no members of its own; the protected constructor passes a given
 * record up to EmfPlusRecord.
 */
package com.aspose.drawing.internal.emf2;

public abstract class MetafileRecord extends EmfPlusRecord
{

	public MetafileRecord( )
	{
	}

	protected MetafileRecord(EmfPlusRecord record)
	{
		super(record);
	}
}
