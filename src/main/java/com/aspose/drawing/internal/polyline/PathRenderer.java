/*
 * Renders path records on the context's Graphics surface by filling the path with the context
 * brush and then stroking it with the context pen, skipping either step when that brush or pen is
 * null.
 */
package com.aspose.drawing.internal.polyline;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.drawing2d.GraphicsPath;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.pathcommands.ArcRecordRenderer;
import com.aspose.drawing.internal.operators2.BaseDrawingRecordPlayer;

public class PathRenderer extends ArcRecordRenderer
{
	private final BaseDrawingRecordPlayer binding = new RasterOpRenderer(this);

	@Override
	public BaseDrawingRecordPlayer createNode()
	{
		return this.binding;
	}

	@Override
	protected void drawGraphicsPath(GraphicsPath path, MetafileContext ctx)
	{
		Graphics gr = (Graphics) ctx.getSurface();

		if (ctx.getBrush() != null)
		{
			gr.fillPath(ctx.getBrush(), path);
		}

		if (ctx.getPen() != null)
		{
			gr.drawPath(ctx.getPen(), path);
		}
	}
}
