/*
 * Fills every rectangle in a rectangles record with the context's current brush in one
 * fillRectangles call. The record data is converted to RectangleF first.
 */
package com.aspose.drawing.internal.gdi2;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.drawing.DrawingRecordPlayer;
import com.aspose.drawing.internal.drawing.RectanglesRecordHandler;
import com.aspose.drawing.internal.emf2.RectsRecord;
import com.aspose.drawing.internal.emf3.RenderContext;

public class FillRectanglesRecordHandler extends RectanglesRecordHandler 
{
	private final DrawingRecordPlayer handler;

	public FillRectanglesRecordHandler()
	{
		// Wrapping this player means each fill is drawn under the shared DPI scaling and clip
		// setup.
		handler = new DefaultGraphicsRecordHandler(this);
	}

	@Override
	public DrawingRecordPlayer getPlayer() 
	{
		return handler;
	}

	@Override
	protected void drawRectangles(RectsRecord rects, RenderContext s)
	{
		Graphics g = (Graphics)s.getSurface();
		g.fillRectangles(s.getBrush(), toRectangleFArray(rects.getRectData()));
	}
}
