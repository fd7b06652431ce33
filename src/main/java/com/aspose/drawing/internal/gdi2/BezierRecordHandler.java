/*
 * Draws a Bezier record as connected Bezier curves with the context's current pen. The record's
 * points are converted to the PointF array that drawBeziers takes.
 */
package com.aspose.drawing.internal.gdi2;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.drawing.DrawingRecordPlayer;
import com.aspose.drawing.internal.drawing.HeaderRecordPlayer;
import com.aspose.drawing.internal.emf2.PointsRecord;
import com.aspose.drawing.internal.emf3.RenderContext;

public class BezierRecordHandler extends HeaderRecordPlayer 
{
	private final DrawingRecordPlayer handler;

	public BezierRecordHandler()
	{
		// getPlayer returns this wrapper, which prepares scaling and clipping on the surface
		// before a record is drawn.
		handler = new DefaultGraphicsRecordHandler(this);
	}

	@Override
	public DrawingRecordPlayer getPlayer() 
	{
		return handler;
	}

	@Override
	protected void playHeaderRecord(PointsRecord bezier, RenderContext s)
	{
		Graphics g = (Graphics)s.getSurface();
		g.drawBeziers(s.getPen(), toPointFArray(bezier.getPointData()));
	}
}
