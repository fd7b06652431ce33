/*
 * Fills a region from a metafile fill-region record with the brush its handle names in the
 * context, saving the graphics state before the fill and restoring it after.
 */
package com.aspose.drawing.internal.polyline;

import com.aspose.drawing.Brush;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.drawing2d.GraphicsState;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.FillRegionRecord;
import com.aspose.drawing.internal.pathcommands.FillRegionRenderer;
import com.aspose.drawing.internal.operators2.BaseDrawingRecordPlayer;

public class FillRgnRenderer extends FillRegionRenderer
{
	/**
	 * createNode returns this one player, built around this renderer, on every call.
	 */
	private final BaseDrawingRecordPlayer binding = new RasterOpRenderer(this);

	@Override
	public BaseDrawingRecordPlayer createNode()
	{
		return this.binding;
	}

	@Override
	protected void drawFillRegion(FillRegionRecord record, MetafileContext ctx)
	{
		Graphics g = (Graphics) ctx.getSurface();
		GraphicsState s = g.save();
		Brush br = ctx.getBrushForRef(record.getIhBrush());

		// A missing brush skips the fill; the state is restored either way.
		if (br != null)
		{
			g.fillRegion(br, record.getRgnData().toRegion());
		}

		g.restore(s);
	}
}
