/*
 * Strokes a polygon through the stored point array with the pen from PenEffect. The points are
 * converted to PointF values at draw time, from the array reference that setPoints kept.
 */
package com.aspose.drawing.internal.effects;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.Pen;
import com.aspose.drawing.internal.convert.PointConverter;
import com.aspose.drawing.internal.imaging2.FloatPoint;
import com.aspose.drawing.internal.imaging2.RasterImage;

public class PolygonOutlineShape extends PenEffect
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

	@Override
	protected void drawWithPen(RasterImage rasterImage, Bitmap image, Graphics graphics, Pen pen)
	{
		graphics.drawPolygon(pen, PointConverter.toPointFArray(this.points));
	}
}
