/*
 * Draws a point-array record with the context's current pen, either as a closed polygon or as open
 * connected lines depending on flag 13.
 */
package com.aspose.drawing.internal.gdi2;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.drawing.DrawingRecordPlayer;
import com.aspose.drawing.internal.drawing.PenRecordPlayer;
import com.aspose.drawing.internal.emf2.PointArrayRecord;
import com.aspose.drawing.internal.emf3.RenderContext;

public class PolylineRecordHandler extends PenRecordPlayer 
{
	private final DrawingRecordPlayer handler;

	public PolylineRecordHandler()
	{
		handler = new DefaultGraphicsRecordHandler(this);
	}

	@Override
	public DrawingRecordPlayer getPlayer() 
	{
		return handler;
	}

	@Override
	protected void playPenRecord(PointArrayRecord polyline, RenderContext s)
	{
		Graphics g = (Graphics)s.getSurface();
		// drawPolygon joins the last point back to the first and drawLines does not, so three
		// points give three edges here and two otherwise.
		if (polyline.isFlag13())
		{
			g.drawPolygon(s.getPen(), toPointFArray(polyline.getPoints()));
		}
		else
		{
			g.drawLines(s.getPen(), toPointFArray(polyline.getPoints()));
		}
	}
}
