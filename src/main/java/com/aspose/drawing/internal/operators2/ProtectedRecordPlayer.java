package com.aspose.drawing.internal.operators2;

import com.aspose.drawing.internal.graphicsstate.AbstractOperator;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.MetaRecord;

/**
 *          Class implementing the *intercepted* metafile player protocol
 */
public abstract class ProtectedRecordPlayer extends AbstractOperator
{
    /** Forwards the record to {@link #invokeSafely}.

         #Parameters
         %info Record to be shown.
         %state Metafile state information.

     */
    @Override
    protected final void doExecute(MetaRecord info, MetafileContext state)
	{
		invokeSafely(info, state);
	}

	/**
	 * Protected, so only subclasses and code in this package can call it directly. doExecute is
	 * final and always forwards here.
	 */
	protected abstract void invokeSafely(MetaRecord info, MetafileContext state);
}
