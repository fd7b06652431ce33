/*
 * Clears the whole Graphics surface to the color carried by a solid brush record. Pen, brush and
 * geometry from the context play no part.
 */
package com.aspose.drawing.internal.gdi2;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.drawing.DrawingRecordPlayer;
import com.aspose.drawing.internal.drawing.ShapeRecordPlayer;
import com.aspose.drawing.internal.emf2.SolidBrushRecord;
import com.aspose.drawing.internal.emf3.RenderContext;

public class ClearRecordHandler extends ShapeRecordPlayer 
{
	private final DrawingRecordPlayer handler;

	public ClearRecordHandler()
	{
		// The wrapper returned by getPlayer applies the context clip before drawing, so the clear
		// is subject to that clip setup.
		handler = new DefaultGraphicsRecordHandler(this);
	}

	@Override
	public DrawingRecordPlayer getPlayer() 
	{
		return handler;
	}

	@Override
    protected void playShape(SolidBrushRecord brush, RenderContext s)
	{
		Graphics g = (Graphics)s.getSurface();
		// The record color is converted to a Color for Graphics.clear.
		g.clear(brush.getColor().toColor());
	}
}
