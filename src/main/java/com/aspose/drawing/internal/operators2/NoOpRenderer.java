/*
 * Abstract operator whose doExecute ignores its arguments; subclasses may still override it
 * because it is not final.
 */
package com.aspose.drawing.internal.operators2;

public abstract class NoOpRenderer extends com.aspose.drawing.internal.graphicsstate.AbstractOperator
{
	@Override
	protected void doExecute(com.aspose.drawing.internal.metafile.MetaRecord record, final com.aspose.drawing.internal.graphicsstate.MetafileContext context)
	{

	}
}
