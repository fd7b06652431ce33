/*
 * Strokes the integer points handed over by its extended Bezier base class as a chain of cubic
 * curves with the context's current pen; nothing is filled.
 */
package com.aspose.drawing.internal.polyline;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.Point;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.pathcommands.ExtendedBezierCommand;
import com.aspose.drawing.internal.operators2.BaseDrawingRecordPlayer;

public class PolyBezierTo16Renderer extends ExtendedBezierCommand
{
	/**
	 * One player per instance, bound to this renderer and returned by every createNode call.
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

		// drawBeziers takes a start point plus three per segment, so 10 points make three curves.
		gr.drawBeziers(ctx.getPen(), points);
	}
}
