/*
 * Fills a stored GraphicsPath with the brush from BrushEffect, and through capture reports the
 * path's bounds padded on every side. drawWithBrush disposes the path after filling it, even when
 * filling throws. The path field keeps pointing to that disposed object afterwards.
 */
package com.aspose.drawing.internal.effects;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Brush;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.drawing2d.GraphicsPath;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.internal.encode.GeometryConverters;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public class PathFillShape extends BrushEffect
{
	private GraphicsPath path;

    public GraphicsPath getPath()
    {
        return path;
    }

    public void setPath(GraphicsPath value)
    {
        path = value;
    }

	private GraphicsPath measuredPath;

    @Override
    protected void drawWithBrush(RasterImage rasterImage, Bitmap image, Graphics graphics, Brush brush)
	{
		final GraphicsPath tempPath = this.path; 
		try
		{
			graphics.fillPath(brush, tempPath);
		}
		finally
		{
			if (tempPath != null)
				tempPath.dispose();
		}
	}

    @Override
    public RectangleInt capture(Graphics graphics)
	{
		// measuredPath holds the same object as path, not a copy.
		this.measuredPath = this.path;
		RectangleF bounds = measuredPath.getBounds(new Matrix());
		// Grows each side by a thirty-third of the size. For example, a 330 by 66 box grows by 10
		// and 2 per side, so it becomes 350 by 70.
		bounds.inflate(bounds.getWidth() / 33, bounds.getHeight() / 33);
		return this.getBoundsOfRect(graphics, this.getLevel(), GeometryConverters.cloneRectangleF(bounds));
	}
}
