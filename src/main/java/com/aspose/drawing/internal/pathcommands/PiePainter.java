package com.aspose.drawing.internal.pathcommands;

import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.PathRecord2;

/// Draws a pie shape specified by a rectangular bounding area, a start point, and an
/// end point.
public abstract class PiePainter extends ArcSegmentPainter
{
	@Override
	public void invokeSafely(MetaRecord entry, MetafileContext ctx)
	{
		PathRecord2 pathRecord = (PathRecord2) entry;
		// Passes the record's start, end and source rectangle, converted to integer types, to
		// drawArcBetween.
		drawArcBetween(pathRecord.getStart().toPoint(), pathRecord.getEnd().toPoint(), pathRecord.getSource().toRectangle(), ctx);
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
