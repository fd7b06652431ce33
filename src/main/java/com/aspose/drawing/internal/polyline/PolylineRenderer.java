/*
 * Draws a point sequence as connected line segments on the context's Graphics surface with the
 * context pen, joining each point to the next; no brush is used.
 */
package com.aspose.drawing.internal.polyline;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.Point;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.pathcommands.LineSegmentsCommand;
import com.aspose.drawing.internal.operators2.BaseDrawingRecordPlayer;

public class PolylineRenderer extends LineSegmentsCommand
{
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

		g.drawLines(ctx.getPen(), points);
	}
}
