/*
 * Record with no fields of its own, built from a MetaRecord.
 */
package com.aspose.drawing.internal.metafile;

public class EmptyRecord extends MetaRecord
{
	public EmptyRecord(MetaRecord source)
	{
		super(source);
	}
}
