/*
 * Abstract operator whose final doExecute hands each record and its context unchanged to the
 * subclass's protected invokeSafely, so subclasses do their work only there.
 */
package com.aspose.drawing.internal.operators2;

public abstract class DelegatingPainter extends com.aspose.drawing.internal.graphicsstate.AbstractOperator
{
	@Override
	protected final void doExecute(com.aspose.drawing.internal.metafile.MetaRecord record, final com.aspose.drawing.internal.graphicsstate.MetafileContext context)
	{
		this.invokeSafely(record, context);
	}
	
	protected abstract void invokeSafely(final com.aspose.drawing.internal.metafile.MetaRecord record, final com.aspose.drawing.internal.graphicsstate.MetafileContext context);
}
