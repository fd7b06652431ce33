/*
 * Fills a closed cardinal curve through a record's points with the context's current brush, using
 * the record's tension and a fill mode taken from its flag.
 */
package com.aspose.drawing.internal.gdi2;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.drawing.DrawingRecordPlayer;
import com.aspose.drawing.internal.drawing.PointRecordPlayer;
import com.aspose.drawing.internal.emf2.CurvePointsRecord2;
import com.aspose.drawing.internal.emf3.RenderContext;

public class FillClosedCurveRecordHandler extends PointRecordPlayer 
{
	private final DrawingRecordPlayer handler;

	public FillClosedCurveRecordHandler()
	{
		handler = new DefaultGraphicsRecordHandler(this);
	}

	@Override
	public DrawingRecordPlayer getPlayer() 
	{
		return handler;
	}

	@Override
	protected void playPointRecord(CurvePointsRecord2 points, RenderContext s)
	{
		Graphics g = (Graphics)s.getSurface();
		// Flag 13 set gives fill mode 1 and clear gives 0; the value is passed as
		// fillClosedCurve's fill-mode argument.
		int fillMode = points.isFlag13() ? 1 : 0;
		g.fillClosedCurve(s.getBrush(), toPointFArray(points.getPoints()),
				fillMode, points.getTension());
	}
}
