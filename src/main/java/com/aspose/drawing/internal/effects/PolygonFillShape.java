/*
 * Fills a polygon through the stored point array with the brush from BrushEffect, under the stored
 * fill mode.
 */
package com.aspose.drawing.internal.effects;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Brush;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.convert.PointConverter;
import com.aspose.drawing.internal.imaging2.FloatPoint;
import com.aspose.drawing.internal.imaging2.RasterImage;

public class PolygonFillShape extends BrushEffect
{
	private FloatPoint[] points;

    public FloatPoint[] getPoints()
    {
        return points;
    }

    public void setPoints(FloatPoint[] value)
    {
        points = value;
    }

	private int fillMode;

    public int getFillMode()
    {
        return fillMode;
    }

    public void setFillMode(int value)
    {
        fillMode = value;
    }

    @Override
    protected void drawWithBrush(RasterImage rasterImage, Bitmap image, Graphics graphics, Brush brush)
	{
		// The points are converted on each draw from the array reference that setPoints kept.
		// Edits to that array after it is set still take effect.
		graphics.fillPolygon(brush, PointConverter.toPointFArray(this.points), this.fillMode);
	}
}
