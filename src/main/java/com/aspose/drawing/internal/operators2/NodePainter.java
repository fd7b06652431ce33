package com.aspose.drawing.internal.operators2;

public abstract class NodePainter extends com.aspose.drawing.internal.graphicsstate.AbstractOperator
{
	/**
	 * Called separately by each of the three phases below.
	 */
	public abstract BaseDrawingRecordPlayer createNode();

	/**
	 * The before phase calls drawRecord, the after phase processRecord, and doExecute
	 * finishRecord.
	 */
	@Override
	protected void beforeExecute(com.aspose.drawing.internal.metafile.MetaRecord record, final com.aspose.drawing.internal.graphicsstate.MetafileContext context)
	{
		this.createNode().drawRecord(record, context);
	}

	@Override
	protected void afterExecute(com.aspose.drawing.internal.metafile.MetaRecord record, final com.aspose.drawing.internal.graphicsstate.MetafileContext context)
	{
		this.createNode().processRecord(record, context);
	}

	/**
	 * Final, so subclasses can change only the before and after phases.
	 */
	@Override
	protected final void doExecute(com.aspose.drawing.internal.metafile.MetaRecord record, final com.aspose.drawing.internal.graphicsstate.MetafileContext context)
	{
		this.createNode().finishRecord(record, context);
	}

	public abstract void invokeSafely(final com.aspose.drawing.internal.metafile.MetaRecord element, final com.aspose.drawing.internal.graphicsstate.MetafileContext context);

	/**
	 * Returns a value indicating whether the operator can paint the specified record.
	 * 
	 * @param element The metafile record.
	 * @param context An object that contains state information for the draw operation.
	 */
	public abstract boolean canPaint(com.aspose.drawing.internal.metafile.MetaRecord element, final com.aspose.drawing.internal.graphicsstate.MetafileContext context);
}
