package com.aspose.drawing.internal.metafile;

/** 
 Defines the base class for attribute base.
*/
public abstract class AttributeBase extends MetaRecord
{
	/**
	 * Adds nothing to MetaRecord; subclasses supply all their own fields.
	 */
	protected AttributeBase(MetaRecord p)
	{
		super(p);
	}
}
