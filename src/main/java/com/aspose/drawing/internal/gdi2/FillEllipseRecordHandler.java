/*
 * Fills the ellipse that fits the record's rectangle with the context's current brush on the
 * Graphics surface.
 */
package com.aspose.drawing.internal.gdi2;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.drawing.DrawingRecordPlayer;
import com.aspose.drawing.internal.drawing.SizeRecordPlayer;
import com.aspose.drawing.internal.emf2.RectRecord2;
import com.aspose.drawing.internal.emf3.RenderContext;

public class FillEllipseRecordHandler extends SizeRecordPlayer 
{
	private final DrawingRecordPlayer handler;

	public FillEllipseRecordHandler()
	{
		// The wrapper from getPlayer applies DPI scaling and the clips before this fill runs, then
		// restores the transform.
		handler = new DefaultGraphicsRecordHandler(this);
	}

	@Override
	public DrawingRecordPlayer getPlayer() 
	{
		return handler;
	}

	@Override
	protected void playSizeRecord(RectRecord2 ellipse, RenderContext s)
	{
		Graphics g = (Graphics)s.getSurface();
		g.fillEllipse(s.getBrush(), ellipse.getRect().toNativeRect());
	}
}
