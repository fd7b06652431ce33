/*
 * Outlines a pie wedge with the context's current pen, using the record's rectangle, start angle
 * and sweep angle.
 */
package com.aspose.drawing.internal.gdi2;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.drawing.DrawingRecordPlayer;
import com.aspose.drawing.internal.drawing.ParamRecordPlayer;
import com.aspose.drawing.internal.emf2.ArcRecord2;
import com.aspose.drawing.internal.emf3.RenderContext;

public class PieRecordDrawHandler extends ParamRecordPlayer 
{
	private final DrawingRecordPlayer handler;

	public PieRecordDrawHandler()
	{
		handler = new DefaultGraphicsRecordHandler(this);
	}

	@Override
	public DrawingRecordPlayer getPlayer() 
	{
		return handler;
	}

	@Override
	public void playParamRecord(ArcRecord2 pie, RenderContext s)
	{
		Graphics g = (Graphics)s.getSurface();
		// The angles are passed unchanged. A start of 0 with a sweep of 90 draws a quarter wedge,
		// including its two radius lines.
		g.drawPie(s.getPen(), pie.getRect().toNativeRect(), pie.getStartAngle(),
				pie.getSweepAngle());
	}
}
