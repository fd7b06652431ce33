/*
 * Draws ellipse records on the context's Graphics surface. The rectangle is filled with the
 * context brush when one is set and then outlined with the context pen when one is set, so the
 * outline lies over the fill.
 */
package com.aspose.drawing.internal.polyline;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.pathcommands.EllipseRecordRenderer;
import com.aspose.drawing.internal.operators2.BaseDrawingRecordPlayer;

public class EllipseRenderer extends EllipseRecordRenderer
{
	private final BaseDrawingRecordPlayer binding = new RasterOpRenderer(this);

	@Override
	public BaseDrawingRecordPlayer createNode()
	{
		return binding;
	}

	@Override
	protected void drawEllipseRect(com.aspose.drawing.Rectangle rect, MetafileContext ctx)
	{
		Graphics gr = (Graphics) ctx.getSurface();

		if (ctx.getBrush() != null)
		{
			gr.fillEllipse(ctx.getBrush(), RectangleF.to_RectangleF(rect));
		}

		if (ctx.getPen() != null)
		{
			gr.drawEllipse(ctx.getPen(), RectangleF.to_RectangleF(rect));
		}
	}
}
