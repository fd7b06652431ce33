/*
 * Draws a string record's text with the context's current brush, using the font, format and layout
 * rectangle supplied by the base class. When the rectangle has almost no width or height, the text
 * is placed at its corner point rather than laid out inside it.
 */
package com.aspose.drawing.internal.gdi2;

import com.aspose.drawing.Font;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.StringFormat;
import com.aspose.drawing.internal.drawing.DrawingRecordPlayer;
import com.aspose.drawing.internal.drawing.StringRecordPlayer;
import com.aspose.drawing.internal.emf2.DrawStringRecord;
import com.aspose.drawing.internal.emf3.RenderContext;
import com.aspose.drawing.internal.uri.MathUtil;

public class StringRecordHandler extends StringRecordPlayer 
{
	private final DrawingRecordPlayer handler;

	public StringRecordHandler()
	{
		handler = new DefaultGraphicsRecordHandler(this);
	}

	@Override
	public DrawingRecordPlayer getPlayer() 
	{
		return handler;
	}

	@Override
	protected void drawStringRecord(DrawStringRecord string, RectangleF stringRectangleF, Font font, 
			StringFormat sf, RenderContext s)
	{
		Graphics g = (Graphics)s.getSurface();
        // A width or height within 0.001 of zero, such as -0.0005, counts as no layout box. The
        // string is then drawn from the rectangle's x and y as a point.
        if (MathUtil.abs(stringRectangleF.getWidth()) < 0.001 || MathUtil.abs(stringRectangleF.getHeight()) < 0.001)
        {
        	g.drawString(string.getStringData(), font, s.getBrush(),
              stringRectangleF.getX(), stringRectangleF.getY(), sf);
        }
        else
        {
        	// A real box lets drawString lay out the text within the rectangle using the string
        	// format.
        	g.drawString(string.getStringData(), font, s.getBrush(), stringRectangleF, sf);
        }
	}
}
