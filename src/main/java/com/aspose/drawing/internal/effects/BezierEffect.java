/*
 * Draws one cubic Bezier curve through four FloatPoint fields, converted to PointF at draw time,
 * with the pen PenEffect creates and disposes. Each point field is final, and each copy method
 * calls copyTo on the supplied point with the field as target, so callers change coordinates
 * rather than replace objects.
 */
package com.aspose.drawing.internal.effects;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.Pen;
import com.aspose.drawing.internal.convert.PointConverter;
import com.aspose.drawing.internal.imaging2.FloatPoint;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public class BezierEffect extends PenEffect
{
    // Start point.
    private final FloatPoint startPoint = new FloatPoint();

    public FloatPoint getStartPoint() { return startPoint; }

    public void copyStartPointTo(FloatPoint value) { value.copyTo(startPoint); }

    private final FloatPoint endPoint = new FloatPoint();

    public FloatPoint getEndPoint() { return endPoint; }

    public void copyEndPointTo(FloatPoint endPoint) { endPoint.copyTo(this.endPoint); }

    private final FloatPoint control1 = new FloatPoint();

    public FloatPoint getControl1() { return control1; }

    public void copyControl1To(FloatPoint value) { value.copyTo(control1); }
        
    private final FloatPoint control2 = new FloatPoint();

    public FloatPoint getControl2() { return control2; }

    public void copyControl2To(FloatPoint value) { value.copyTo(control2); }

    @Override
    protected void drawWithPen(RasterImage raster, Bitmap bmp, Graphics g, Pen pen)
    {
        g.drawBezier(pen, PointConverter.toPointF(startPoint), PointConverter.toPointF(control1), PointConverter.toPointF(control2),PointConverter.toPointF(endPoint));
    }

    @Override
    public RectangleInt capture(Graphics graphics)
    {
        // The capture bounds come from the start and end points only, mapped through the unit
        // transform and padded by getBoundsOfPoints.
        return RasterEffect.getBoundsOfPoints(graphics, this.getLevel(), startPoint, endPoint);
    }
}
