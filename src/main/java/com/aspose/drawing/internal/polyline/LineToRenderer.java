/*
 * Draws one straight line on the context's Graphics surface with the context's pen, from the
 * context's path start point to the end point passed to drawLinePoint.
 */
package com.aspose.drawing.internal.polyline;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.Point;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.pathcommands.LineRecordRenderer;
import com.aspose.drawing.internal.operators2.BaseDrawingRecordPlayer;

public class LineToRenderer extends LineRecordRenderer
{
	/**
	 * Built once with this renderer, so every createNode call hands back the same player.
	 */
	private final BaseDrawingRecordPlayer binding = new RasterOpRenderer(this);

	@Override
	public BaseDrawingRecordPlayer createNode()
	{
		return this.binding;
	}

	@Override
	protected void drawLinePoint(Point endPoint, MetafileContext ctx)
	{
		// A surface that is not a Graphics throws ClassCastException at this cast.
		Graphics gr = (Graphics) ctx.getSurface();

		gr.drawLine(ctx.getPen(), ctx.getPathStartPoint(), endPoint);
	}
}
