/*
 * Fills a closed curve through a stored point array with the brush that BrushEffect supplies,
 * using the stored fill mode and tension. The setters keep what they are given. drawWithBrush
 * converts the points to PointF values only at draw time, so edits made to the array after
 * setPoints are still drawn.
 */
package com.aspose.drawing.internal.effects;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Brush;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.convert.PointConverter;
import com.aspose.drawing.internal.imaging2.FloatPoint;
import com.aspose.drawing.internal.imaging2.RasterImage;

public class ClosedCurveShape extends BrushEffect
{
	private int fillMode;

    public int getFillMode()
    {
        return fillMode;
    }

    public void setFillMode(int value)
    {
        fillMode = value;
    }

	private FloatPoint[] points;

    public FloatPoint[] getPoints()
    {
        return points;
    }

    public void setPoints(FloatPoint[] value)
    {
        points = value;
    }

	private float tension;

    public float getTension()
    {
        return tension;
    }

    public void setTension(float value)
    {
        tension = value;
    }

    @Override
    protected void drawWithBrush(RasterImage rasterImage, Bitmap image, Graphics graphics, Brush brush)
	{
		// Tension and fill mode go to fillClosedCurve unchanged, with no range check here.
		graphics.fillClosedCurve(brush, PointConverter.toPointFArray(this.getPoints()), this.fillMode, this.tension);
	}
}
