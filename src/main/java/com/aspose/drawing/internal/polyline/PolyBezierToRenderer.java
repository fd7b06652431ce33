/*
 * Strokes the points that BezierChainCommand passes to renderPoints as a chain of cubic Bezier
 * curves, with the context's pen on its Graphics surface.
 */
package com.aspose.drawing.internal.polyline;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.Point;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.pathcommands.BezierChainCommand;
import com.aspose.drawing.internal.operators2.BaseDrawingRecordPlayer;

public class PolyBezierToRenderer extends BezierChainCommand
{
	/**
	 * Made once with this renderer; createNode always returns this same instance.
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
		Graphics g = (Graphics) ctx.getSurface();

		// Each curve after the first starts at the previous curve's end point, so 10 points give 3
		// segments.
		g.drawBeziers(ctx.getPen(), points);
	}
}
