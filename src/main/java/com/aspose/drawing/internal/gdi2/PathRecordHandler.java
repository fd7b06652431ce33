/*
 * Outlines the path held in the render context with the context's current pen. Nothing is read
 * from the record, so the path must already be selected.
 */
package com.aspose.drawing.internal.gdi2;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.drawing.DrawingRecordPlayer;
import com.aspose.drawing.internal.drawing.IntRecordPlayer;
import com.aspose.drawing.internal.emf3.RenderContext;

public class PathRecordHandler extends IntRecordPlayer 
{
	private final DrawingRecordPlayer handler;

	public PathRecordHandler()
	{
		// The wrapper adds DPI scaling and clipping around the drawPath call and restores the
		// transform afterwards.
		handler = new DefaultGraphicsRecordHandler(this);
	}

	@Override
	public DrawingRecordPlayer getPlayer() 
	{
		return handler;
	}

	@Override
	public void playIntRecord(RenderContext s)
	{
		Graphics g = (Graphics)s.getSurface();
		g.drawPath(s.getPen(), s.getPath());
	}
}
