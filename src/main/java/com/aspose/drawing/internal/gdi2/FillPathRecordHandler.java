/*
 * Fills the path held in the render context with the context's current brush. The record itself
 * supplies no geometry, so the path must already be selected.
 */
package com.aspose.drawing.internal.gdi2;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.drawing.DrawingRecordPlayer;
import com.aspose.drawing.internal.drawing.ResetRecordPlayer;
import com.aspose.drawing.internal.emf3.RenderContext;

public class FillPathRecordHandler extends ResetRecordPlayer 
{
	private final DrawingRecordPlayer handler;

	public FillPathRecordHandler()
	{
		handler = new DefaultGraphicsRecordHandler(this);
	}

	@Override
	public DrawingRecordPlayer getPlayer() 
	{
		return handler;
	}

	@Override
	public void playResetRecord(RenderContext s)
	{
		Graphics g = (Graphics)s.getSurface();
		g.fillPath(s.getBrush(), s.getPath());
	}
}
