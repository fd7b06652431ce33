/*
 * Strokes the float points supplied by its Bezier base class as joined cubic curves on the
 * context's surface, using the current pen and no fill.
 */
package com.aspose.drawing.internal.polyline;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.PointF;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.pathcommands.BezierRecordRenderer;
import com.aspose.drawing.internal.operators2.BaseDrawingRecordPlayer;

public class PolyBezier16Renderer extends BezierRecordRenderer
{
	/**
	 * Made once per instance; createNode returns this same player on every call.
	 */
	private final BaseDrawingRecordPlayer binding = new RasterOpRenderer(this);

	@Override
	public BaseDrawingRecordPlayer createNode()
	{
		return this.binding;
	}

	@Override
	protected void drawBezierCurve(PointF[] points, MetafileContext ctx)
	{
		Graphics gr = (Graphics) ctx.getSurface();

		// drawBeziers takes a start point plus three per segment, so 7 points make two curves.
		gr.drawBeziers(ctx.getPen(), points);
	}
}
