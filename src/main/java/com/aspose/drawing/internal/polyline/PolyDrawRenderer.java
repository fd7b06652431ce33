/*
 * Outlines the path that its compact typed-path base class assembles, drawing on the context's
 * surface with no fill.
 */
package com.aspose.drawing.internal.polyline;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.drawing2d.GraphicsPath;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.pathcommands.CompactTypedPathCommand;
import com.aspose.drawing.internal.operators2.BaseDrawingRecordPlayer;

public class PolyDrawRenderer extends CompactTypedPathCommand
{
	/**
	 * A single player per instance, bound to this renderer; createNode returns it each time.
	 */
	private final BaseDrawingRecordPlayer binding = new RasterOpRenderer(this);

	@Override
	public BaseDrawingRecordPlayer createNode()
	{
		return this.binding;
	}

	@Override
	protected void renderPath(GraphicsPath path, MetafileContext ctx)
	{
		// A surface that is not a Graphics fails here with ClassCastException.
		Graphics g = (Graphics) ctx.getSurface();

		// Outline only. The path is stroked with the current pen and never filled here.
		g.drawPath(ctx.getPen(), path);
	}
}
