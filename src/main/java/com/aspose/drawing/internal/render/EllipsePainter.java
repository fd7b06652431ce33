package com.aspose.drawing.internal.render;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.RectangleF;

/// <summary>
/// Fills and outlines an ellipse record.
/// </summary>
public class EllipsePainter extends RasterOpPainter
{
	/**
	 * Draws the record.
	 *
	 * @param record the record
	 * @param graphics the graphics
	 * @param context the context
	*/
	@Override
	public void drawRecord(com.aspose.drawing.internal.records3.Record record, Graphics graphics, com.aspose.drawing.internal.blend2.WmfDeviceContext context)
	{
		com.aspose.drawing.internal.records3.QuadShortRecord rec = (com.aspose.drawing.internal.records3.QuadShortRecord)record;
		if (context.getBrush() != null)
		{
			// The record's right and bottom edges are exclusive, so left 10 and right 20 give a
			// width of 9.
			graphics.fillEllipse(context.getBrush(), new RectangleF(rec.getLeft(), rec.getTop(), rec.getRight() - 1 - rec.getLeft(), rec.getBottom() - 1 - rec.getTop()));
		}
		// The fill comes before the outline, so the pen draws over the brush.
		if (context.getPen() != null)
		{
			graphics.drawEllipse(context.getPen(), new RectangleF(rec.getLeft(), rec.getTop(), rec.getRight() - 1 - rec.getLeft(), rec.getBottom() - 1 - rec.getTop()));
		}
	}
}
