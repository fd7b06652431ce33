/*
 * Fills a path record on the context's Graphics surface with the context brush, using no pen;
 * createNode returns the single RasterOpRenderer built around this instance.
 */
package com.aspose.drawing.internal.polyline;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.drawing2d.GraphicsPath;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.operators2.BaseDrawingRecordPlayer;

public class FillPathRenderer extends com.aspose.drawing.internal.pathcommands.FillPathRenderer
{
	private final BaseDrawingRecordPlayer binding = new RasterOpRenderer(this);

	@Override
	public BaseDrawingRecordPlayer createNode()
	{
		return this.binding;
	}

	@Override
	protected void fillPath2(GraphicsPath path, MetafileContext ctx)
	{
		Graphics gr = (Graphics) ctx.getSurface();
		gr.fillPath(ctx.getBrush(), path);
	}
}
