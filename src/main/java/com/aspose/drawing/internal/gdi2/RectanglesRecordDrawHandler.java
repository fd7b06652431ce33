/*
 * Outlines every rectangle in a rectangle-array record with the context's current pen in one
 * drawRectangles call.
 */
package com.aspose.drawing.internal.gdi2;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.drawing.DrawingRecordPlayer;
import com.aspose.drawing.internal.drawing.ValueRecordPlayer;
import com.aspose.drawing.internal.emf2.RectArrayRecord;
import com.aspose.drawing.internal.emf3.RenderContext;

public class RectanglesRecordDrawHandler extends ValueRecordPlayer 
{
	private final DrawingRecordPlayer handler;

	public RectanglesRecordDrawHandler()
	{
		// getPlayer returns this wrapper, so the outlines get the same scaling and clip setup as
		// other records.
		handler = new DefaultGraphicsRecordHandler(this);
	}

	@Override
	public DrawingRecordPlayer getPlayer() 
	{
		return handler;
	}

	@Override
	public void playValueRecord(RectArrayRecord rectangles, RenderContext s)
	{
		Graphics g = (Graphics)s.getSurface();
		g.drawRectangles(s.getPen(), toRectangleFArray(rectangles.getRects()));
	}

}
