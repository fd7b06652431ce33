/*
 * Draws an open cardinal curve from a path data record with the context's pen. The record supplies
 * the points, a starting offset, a segment count and a tension.
 */
package com.aspose.drawing.internal.gdi2;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.drawing.DrawingRecordPlayer;
import com.aspose.drawing.internal.drawing.TypeRecordPlayer;
import com.aspose.drawing.internal.emf2.PathDataRecord;
import com.aspose.drawing.internal.emf3.RenderContext;

public class CurveRecordHandler extends TypeRecordPlayer 
{
	private final DrawingRecordPlayer handler;

	public CurveRecordHandler()
	{
		handler = new DefaultGraphicsRecordHandler(this);
	}

	@Override
	public DrawingRecordPlayer getPlayer() 
	{
		return handler;
	}

	@Override
	protected void playTypeRecord(PathDataRecord path, RenderContext s)
	{
		Graphics g = (Graphics)s.getSurface();
		// The offset is the index of the first point and the segment count says how many segments
		// follow it. For example, offset 1 with 2 segments draws through points 1, 2 and 3 only.
		g.drawCurve(s.getPen(), toPointFArray(path.getPointData()), path.getOffset9(),
				path.getNumSegments(), path.getTension());
	}

}
