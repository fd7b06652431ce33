/*
 * Fills the region the base class selected from the record's byte value, using the brush it
 * selected just before.
 */
package com.aspose.drawing.internal.gdi2;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.drawing.DrawingRecordPlayer;
import com.aspose.drawing.internal.drawing.RegionRecordHandler;
import com.aspose.drawing.internal.emf3.RenderContext;

public class FillRegionRecordHandler extends RegionRecordHandler 
{
	private final DrawingRecordPlayer handler;

	public FillRegionRecordHandler()
	{
		// getPlayer hands out this wrapper so the fill is clipped and scaled like every other
		// record.
		handler = new DefaultGraphicsRecordHandler(this);
	}

	@Override
	public DrawingRecordPlayer getPlayer() 
	{
		return handler;
	}

	@Override
	protected void fillRegion2(RenderContext s)
	{
		Graphics g = (Graphics)s.getSurface();
		g.fillRegion(s.getBrush(), s.getRegion());
	}
}
