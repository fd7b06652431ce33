/*
 * Abstract base for comment records, built on MetaRecord either from an existing record or from a
 * Context.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.emf.Context;

public abstract class AbstractEmfComment extends MetaRecord
{
	public AbstractEmfComment(MetaRecord baseRecord)
	{
		super(baseRecord);
	}

	protected AbstractEmfComment(Context context)
	{
		super(context);
	}
}
