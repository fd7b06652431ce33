/*
 * Draws pie segments on the context's Graphics surface from a bounding box plus start and sweep
 * angles. The brush, if set, fills the wedge first, and the pen, if set, then outlines it; the
 * outline call takes the box converted to RectangleF.
 */
package com.aspose.drawing.internal.polyline;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.pathcommands.PieRecordRenderer;
import com.aspose.drawing.internal.operators2.BaseDrawingRecordPlayer;

public class PieRenderer extends PieRecordRenderer
{
	private final BaseDrawingRecordPlayer binding = new RasterOpRenderer(this);

	@Override
	public BaseDrawingRecordPlayer createNode()
	{
		return this.binding;
	}

	@Override
	protected void drawPieSegment(com.aspose.drawing.Rectangle pieBox, float startAngle, float sweepAngle, MetafileContext ctx)
	{
		Graphics gr = (Graphics) ctx.getSurface();

		if (ctx.getBrush() != null)
		{
			gr.fillPie(ctx.getBrush(), pieBox, startAngle, sweepAngle);
		}

		if (ctx.getPen() != null)
		{
			gr.drawPie(ctx.getPen(), RectangleF.to_RectangleF(pieBox), startAngle, sweepAngle);
		}
	}
}
