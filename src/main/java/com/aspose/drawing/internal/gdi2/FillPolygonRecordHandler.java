/*
 * Fills a polygon from a path record's points with the context's current brush. The record's
 * closed flag picks the fill mode that is passed to fillPolygon.
 */
package com.aspose.drawing.internal.gdi2;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.drawing.DrawingRecordPlayer;
import com.aspose.drawing.internal.drawing.PolygonRecordHandler;
import com.aspose.drawing.internal.emf2.PathRecord;
import com.aspose.drawing.internal.emf3.RenderContext;

public class FillPolygonRecordHandler extends PolygonRecordHandler 
{
	private final DrawingRecordPlayer handler;

	public FillPolygonRecordHandler()
	{
		handler = new DefaultGraphicsRecordHandler(this);
	}

	@Override
	public DrawingRecordPlayer getPlayer() 
	{
		return handler;
	}

	@Override
	protected void drawPolygon(PathRecord polygon, RenderContext s)
	{
		Graphics g = (Graphics)s.getSurface();
		// The closed flag maps to fill mode 1 when set and 0 when clear.
		g.fillPolygon(s.getBrush(), toPointFArray(polygon.getPointData()),
				polygon.isClosedFlag() ? 1 : 0);
	}

}
