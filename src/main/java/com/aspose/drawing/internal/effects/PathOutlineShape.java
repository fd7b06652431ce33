/*
 * Strokes a GraphicsPath built from a GraphicsPath2 source with the pen from PenEffect. capture
 * converts the source into the path field and returns its padded bounds. drawWithPen reuses that
 * converted path if one is present and converts the source itself if not. It then always disposes
 * the path and clears the field, so each draw without a capture first converts again.
 */
package com.aspose.drawing.internal.effects;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.Pen;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.drawing2d.GraphicsPath;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.internal.convert.GraphicsPathConverter;
import com.aspose.drawing.internal.encode.GeometryConverters;
import com.aspose.drawing.internal.imaging2.GraphicsPath2;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public class PathOutlineShape extends PenEffect
{
	private GraphicsPath2 source;

    public GraphicsPath2 getSource()
    {
        return source;
    }

    public void setSource(GraphicsPath2 value)
    {
        source = value;
    }

	private GraphicsPath path;

    @Override
    protected void drawWithPen(RasterImage rasterImage, Bitmap image, Graphics graphics, Pen pen)
	{
		// Null unless capture has run since the last draw.
		if (path == null)
		{
			path = GraphicsPathConverter.toGraphicsPath(source);
		}
		try
		{
			graphics.drawPath(pen, path);
		}
		finally
		{
			path.dispose();
			// Clearing the field makes the next draw or capture convert the source anew.
			path = null;
		}
	}

	@Override
	public RectangleInt capture(Graphics graphics)
	{
		path = GraphicsPathConverter.toGraphicsPath(this.source);
		RectangleF bounds = path.getBounds(new Matrix());
		// Grows each side by a twentieth. For example, a 200 by 40 box grows by 10 and 2 per side,
		// so it becomes 220 by 44.
		bounds.inflate(bounds.getWidth() / 20, bounds.getHeight() / 20);
		return this.getBoundsOfRect(graphics, this.getLevel(), GeometryConverters.cloneRectangleF(bounds));
	}
}
