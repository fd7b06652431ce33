/*
 * Abstract operator whose doExecute does nothing and is final, so no subclass can add work to that
 * step.
 */
package com.aspose.drawing.internal.operators2;

public abstract class SilentRenderer extends com.aspose.drawing.internal.graphicsstate.AbstractOperator
{
	@Override
	protected final void doExecute(com.aspose.drawing.internal.metafile.MetaRecord record, final com.aspose.drawing.internal.graphicsstate.MetafileContext context)
	{
		// Intentionally does nothing.
	}
}
