package com.aspose.drawing.internal.polyline;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.drawing2d.GraphicsPath;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.pathcommands.FillPathRecordRenderer;
import com.aspose.drawing.internal.operators2.BaseDrawingRecordPlayer;

public class FillPathRenderer extends FillPathRecordRenderer
{
	private final BaseDrawingRecordPlayer binding = new RasterOpRenderer(this);

	@Override
	public BaseDrawingRecordPlayer getBinding()
	{
		return this.binding;
	}

	@Override
	protected void fillGraphicsPath(GraphicsPath path, MetafileContext ctx)
	{
		Graphics gr = (Graphics) ctx.getSurface();
		// Fill only. The pen is never used, so the path gets no outline here even when a pen is
		// selected.
		gr.fillPath(ctx.getBrush(), path);
	}
}
