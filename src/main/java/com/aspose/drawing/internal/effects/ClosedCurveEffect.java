/*
 * Draws a closed curve through the inherited points with the inherited tension, passing 0 as the
 * last argument; the capture area comes from CurveEffect.
 */
package com.aspose.drawing.internal.effects;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.Pen;
import com.aspose.drawing.internal.convert.PointConverter;
import com.aspose.drawing.internal.imaging2.RasterImage;

public class ClosedCurveEffect extends CurveEffect
{
    @Override
    protected void drawWithPen(RasterImage raster, Bitmap bmp, Graphics g,
                               Pen pen)
    {
        g.drawClosedCurve(pen, PointConverter.toPointFArray(this.getPoints()), this.getTension(), 0);
    }
}
