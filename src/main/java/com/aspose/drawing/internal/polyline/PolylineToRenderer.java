/*
 * Draws the points from its line-chain base class as one open, connected line with the context's
 * current pen.
 */
package com.aspose.drawing.internal.polyline;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.Point;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.pathcommands.LineChainCommand;
import com.aspose.drawing.internal.operators2.BaseDrawingRecordPlayer;

public class PolylineToRenderer extends LineChainCommand
{
	/**
	 * One player per instance, returned by every createNode call.
	 */
	private final BaseDrawingRecordPlayer lineHandler = new RasterOpRenderer(this);

	@Override
	public BaseDrawingRecordPlayer createNode() {return lineHandler;}

	/**
	 * Consecutive points are joined, so 4 points draw 3 segments; nothing closes the shape.
	 */
	@Override
	protected void renderPoints(Point[] points, MetafileContext context)
	{
		((Graphics)context.getSurface()).drawLines(context.getPen(), points);
	}
}
