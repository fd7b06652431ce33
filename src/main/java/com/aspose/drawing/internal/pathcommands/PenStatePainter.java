package com.aspose.drawing.internal.pathcommands;

import com.aspose.drawing.internal.operators2.NodePainter;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.BoundedRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;

/// Applies the state carried by a bounded record to the context.
public abstract class PenStatePainter extends NodePainter
{
	@Override
	public void invokeSafely(MetaRecord entry, MetafileContext ctx)
	{
		BoundedRecord boundsRecord = (BoundedRecord) entry;
		boundsRecord.getBounds().toRectangle();

		// Applied for every record. The converted bounds are not passed on.
		applyState(boundsRecord, ctx);
	}

	/**
	 * Always true, even while a clip path is being built.
	 */
	@Override
	public boolean canPaint(MetaRecord record, MetafileContext ctx)
	{
		return true;
	}

	/// Sets the state into the context.
	/// <param name="boundsRecord">The bounds record.</param>
	/// <param name="ctx">The context</param>
	protected abstract void applyState(BoundedRecord boundsRecord, MetafileContext ctx);
}
