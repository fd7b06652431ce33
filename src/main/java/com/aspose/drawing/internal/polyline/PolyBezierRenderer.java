/*
 * Strokes the points given to renderPoints as connected cubic Bezier curves, using the context's
 * pen on the context's Graphics surface.
 */
package com.aspose.drawing.internal.polyline;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.Point;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.pathcommands.BezierPointsCommand;
import com.aspose.drawing.internal.operators2.BaseDrawingRecordPlayer;

public class PolyBezierRenderer extends BezierPointsCommand
{
	/**
	 * One player per renderer, shared by every createNode call.
	 */
	private final BaseDrawingRecordPlayer binding = new RasterOpRenderer(this);

	@Override
	public BaseDrawingRecordPlayer createNode()
	{
		return this.binding;
	}

	@Override
	protected void renderPoints(Point[] points, MetafileContext ctx)
	{
		Graphics gr = (Graphics) ctx.getSurface();

		// drawBeziers reads a start point and then three points per segment, so 4 points make one
		// curve and 7 make two.
		gr.drawBeziers(ctx.getPen(), points);
	}
}
