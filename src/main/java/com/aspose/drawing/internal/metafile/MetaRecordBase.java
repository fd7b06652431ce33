package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.emf.Context;

/** 
 Defines the base class for records meta record base.
*/
public abstract class MetaRecordBase extends MetaRecord
{
	/**
	 * Adds no fields or overrides, so state and equality come from MetaRecord.
	 */
	protected MetaRecordBase(MetaRecord p)
	{
		super(p);
	}

	protected MetaRecordBase(Context context)
	{
		super(context);
	}
}
