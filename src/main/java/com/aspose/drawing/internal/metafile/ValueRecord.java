package com.aspose.drawing.internal.metafile;

/** 
 Defines the base class for records value record base.
*/
public abstract class ValueRecord extends MetaRecord
{
	/**
	 * Adds nothing to MetaRecord; subclasses supply all their own fields.
	 */
	protected ValueRecord(MetaRecord p)
	{
		super(p);
	}
}
