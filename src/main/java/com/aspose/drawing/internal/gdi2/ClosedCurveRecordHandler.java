/*
 * Outlines a closed cardinal curve through a record's points with the context's pen. The curve's
 * bend comes from the record's tension value.
 */
package com.aspose.drawing.internal.gdi2;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.drawing.DrawingRecordPlayer;
import com.aspose.drawing.internal.drawing.NodeRecordPlayer;
import com.aspose.drawing.internal.emf2.CurvePointsRecord;
import com.aspose.drawing.internal.emf3.RenderContext;

public class ClosedCurveRecordHandler extends NodeRecordPlayer 
{
	private final DrawingRecordPlayer handler;

	public ClosedCurveRecordHandler()
	{
		handler = new DefaultGraphicsRecordHandler(this);
	}

	@Override
	public DrawingRecordPlayer getPlayer() 
	{
		return handler;
	}

	@Override
	protected void playNodeRecord(CurvePointsRecord curve, RenderContext s)
	{		   
		Graphics g = (Graphics)s.getSurface();
		// The record's points are converted to PointF, and the tension is passed through unchanged
		// ahead of the trailing 0 argument.
		g.drawClosedCurve(s.getPen(), toPointFArray(curve.getPointData()),
				curve.getTension(), 0);
	}

}
