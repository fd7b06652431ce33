/*
 * Abstract operator whose final doExecute hands each record and context unchanged to invokeSafely,
 * which subclasses must implement and which is public here.
 */
package com.aspose.drawing.internal.operators2;

public abstract class ForwardingRenderer extends com.aspose.drawing.internal.graphicsstate.AbstractOperator
{	
	@Override
	protected final void doExecute(com.aspose.drawing.internal.metafile.MetaRecord record, final com.aspose.drawing.internal.graphicsstate.MetafileContext context)
	{
		this.invokeSafely(record, context);
	}
	
	public abstract void invokeSafely(final com.aspose.drawing.internal.metafile.MetaRecord element, final com.aspose.drawing.internal.graphicsstate.MetafileContext context);
}
