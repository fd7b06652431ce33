/*
 * Outlines the ellipse that fits the record's rectangle, using the context's current pen on the
 * Graphics surface.
 */
package com.aspose.drawing.internal.gdi2;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.drawing.BrushRecordPlayer;
import com.aspose.drawing.internal.drawing.DrawingRecordPlayer;
import com.aspose.drawing.internal.emf2.RectRecord;
import com.aspose.drawing.internal.emf3.RenderContext;

public class EllipseRecordHandler extends BrushRecordPlayer 
{
	private final DrawingRecordPlayer handler;

	public EllipseRecordHandler()
	{
		// Drawing goes through this wrapper, so DPI scaling and clipping are applied first and the
		// transform is restored after.
		handler = new DefaultGraphicsRecordHandler(this);
	}

	@Override
	public DrawingRecordPlayer getPlayer() 
	{
		return handler;
	}

	@Override
	protected void playBrushRecord(RectRecord rect, RenderContext s)
	{
		Graphics g = (Graphics)s.getSurface();
		g.drawEllipse(s.getPen(), rect.getRectData().toNativeRect());
	}

}
