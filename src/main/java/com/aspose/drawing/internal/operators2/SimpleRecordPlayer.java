package com.aspose.drawing.internal.operators2;

import com.aspose.drawing.internal.graphicsstate.AbstractOperator;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.MetaRecord;

/**
 Class implementing the *intercepted* metafile player protocol that doesn't do any exception checks
 */
public abstract class SimpleRecordPlayer extends AbstractOperator
{
    /** Forwards the record to {@link #invokeSafely}.

         #Parameters
         %theRecord Record information.
         %state Metafile state information.

     */
    @Override
    protected final void doExecute(MetaRecord theRecord, MetafileContext state)
	{
		// The local copy changes nothing; the same record reaches invokeSafely.
		final MetaRecord record = theRecord;

		invokeSafely(record, state);
	}

	/**
	 * Subclasses play the record here. doExecute is final, so every record it receives comes to
	 * this method unchanged.
	 */
	public abstract void invokeSafely(MetaRecord theRecord, MetafileContext state);
}
