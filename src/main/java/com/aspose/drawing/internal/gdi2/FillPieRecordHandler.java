/*
 * Fills a pie wedge with the context's current brush. The wedge is cut from the ellipse that fits
 * the record's rectangle, starting at its start angle and spanning its sweep angle.
 */
package com.aspose.drawing.internal.gdi2;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.internal.drawing.DrawingRecordPlayer;
import com.aspose.drawing.internal.drawing.PieRecordHandler;
import com.aspose.drawing.internal.emf2.AngleRectRecord;
import com.aspose.drawing.internal.emf3.RenderContext;

public class FillPieRecordHandler extends PieRecordHandler 
{
	private final DrawingRecordPlayer handler;

	public FillPieRecordHandler()
	{
		handler = new DefaultGraphicsRecordHandler(this);
	}

	@Override
	public DrawingRecordPlayer getPlayer() 
	{
		return handler;
	}


	@Override
	protected void drawPie(AngleRectRecord pie, RenderContext s)
	{
		// The rectangle is converted once and split into x, y, width and height because this
		// fillPie overload takes separate float values.
		RectangleF rect = pie.getRect().toNativeRect();
		Graphics g = (Graphics)s.getSurface();
		g.fillPie(s.getBrush(), rect.getX(), rect.getY(), rect.getWidth(),
				rect.getHeight(), pie.getStartAngle(), pie.getSweepAngle());
	}
}
