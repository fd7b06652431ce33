/*
 * Draws an open curve through a FloatPoint array with a given tension, converting the points to
 * PointF on each draw. Its capture rectangle is the bounding box of all points after the unit and
 * world transform, padded by getBoundsOfPaths; a null or empty array gives an empty rectangle,
 * which that helper leaves unpadded.
 */
package com.aspose.drawing.internal.effects;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.Pen;
import com.aspose.drawing.internal.convert.PointConverter;
import com.aspose.drawing.internal.imaging2.FloatPoint;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public class CurveEffect extends PenEffect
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
    protected void drawWithPen(RasterImage raster, Bitmap bmp, Graphics g, Pen pen)
    {
        g.drawCurve(pen, PointConverter.toPointFArray(points), tension);

    }

    @Override
    public RectangleInt capture(Graphics graphics)
    {
        return RasterEffect.getBoundsOfPaths(graphics, this.getLevel(), points);
    }
}
