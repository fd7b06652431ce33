/*
 * Serves two ClipRegionRenderer hooks on the context's Graphics surface: one reports whether a
 * region is empty, and the other fills the region with a brush.
 */
package com.aspose.drawing.internal.polyline;

import com.aspose.drawing.Brush;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.Region;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.pathcommands.ClipRegionRenderer;
import com.aspose.drawing.internal.operators2.BaseDrawingRecordPlayer;

public class PaintRgnRenderer extends ClipRegionRenderer
{
	/**
	 * Created once per renderer and returned unchanged by each createNode call.
	 */
	private final BaseDrawingRecordPlayer binding = new RasterOpRenderer(this);

	@Override
	public BaseDrawingRecordPlayer createNode()
	{
		return this.binding;
	}

	@Override
	protected boolean isRegionClipped(Region clip, MetafileContext ctx)
	{
		// The surface's Graphics is passed as the context for the emptiness test; true means the
		// region covers no area there.
		return clip.isEmpty((Graphics) ctx.getSurface());
	}

	@Override
	protected void fillClippedRegion(Brush brush, Region clip, MetafileContext ctx)
	{
		((Graphics) ctx.getSurface()).fillRegion(brush, clip);
	}
}
