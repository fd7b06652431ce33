package com.aspose.drawing.internal.pathcommands;

import com.aspose.drawing.internal.operators2.NodePainter;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.BoundsRecord3;
import com.aspose.drawing.internal.metafile.MetaRecord;

/// Applies the state carried by a bounds record to the context.
public abstract class BrushStatePainter extends NodePainter
{
	@Override
	public void invokeSafely(MetaRecord entry, MetafileContext ctx)
	{
		BoundsRecord3 boundsRecord = (BoundsRecord3) entry;

		boundsRecord.getBounds().toRectangle();
        
		// State is applied for every record. The rectangle conversion above does not feed into it.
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
	protected abstract void applyState(BoundsRecord3 boundsRecord, MetafileContext ctx);
}
