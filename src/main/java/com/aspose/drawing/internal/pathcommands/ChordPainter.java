package com.aspose.drawing.internal.pathcommands;

import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.ClipRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;

/// Draws a chord of an ellipse specified by a bounding rectangle, a start point, and
/// an end point.
public abstract class ChordPainter extends ArcSegmentPainter
{
	@Override
	public void invokeSafely(MetaRecord entry, MetafileContext ctx)
	{
		ClipRecord clipRecord = (ClipRecord) entry;
		// Passes the record's start, end and source rectangle, converted to integer types, to
		// drawArcBetween.
		drawArcBetween(clipRecord.getStart().toPoint(), clipRecord.getEnd().toPoint(), clipRecord.getSource().toRectangle(), ctx);
	}

	/**
	 * Can paint only while no clip path is being built.
	 */
	@Override
	public boolean canPaint(MetaRecord record, MetafileContext ctx)
	{
		return !ctx.hasClipPath();
	}
}
