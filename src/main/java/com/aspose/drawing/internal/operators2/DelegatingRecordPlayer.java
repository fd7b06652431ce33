package com.aspose.drawing.internal.operators2;

import com.aspose.drawing.internal.graphicsstate.AbstractOperator;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.MetaRecord;

/**
 Class implementing the *intercepted* metafile player protocol that doesn't do any exception checks
 */
public abstract class DelegatingRecordPlayer extends AbstractOperator
{
	/**
	 Forwards the record to {@link #invokeSafely}.
	 */
	@Override
	protected final void doExecute(MetaRecord record, MetafileContext context)
	{
		invokeSafely(record, context);
	}

	/**
	 * Public hook that receives every record passed to doExecute. That method is final, so
	 * subclasses override only this one.
	 */
	public abstract void invokeSafely(MetaRecord record, MetafileContext context);
}
