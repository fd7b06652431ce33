/*
 * Draws an elliptical arc with the pen that PenEffect builds, using the inherited bounds field as
 * the ellipse rectangle and the stored start and sweep angles. Its capture area is the whole
 * ellipse rectangle, not just the arc, mapped to pixels and padded by getBoundsOfRect.
 */
package com.aspose.drawing.internal.effects;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.Pen;
import com.aspose.drawing.internal.convert.RectangleConverter;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleFloat;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public class ArcEffect extends PenEffect
{
    // Ellipse's rectangle.
    public RectangleFloat getRectangle() { return bounds; }

    /**
     * Calls copyTo on the supplied rectangle with bounds as the target; bounds is the inherited
     * field that both draw and capture read.
     */
    public void copyRectangleTo(RectangleFloat value) { value.copyTo(bounds); }

    private float startAngle;

    // Start angle.
    public float getStartAngle()
    {
        return startAngle;
    }

    public void setStartAngle(float value)
    {
        startAngle = value;
    }

    private float sweepAngle;

    // Sweep angle.
    public float getSweepAngle()
    {
        return sweepAngle;
    }

    public void setSweepAngle(float value)
    {
        sweepAngle = value;
    }

    @Override
    protected void drawWithPen(RasterImage raster, Bitmap bmp, Graphics graphics,
                               Pen pen)
    {
        graphics.drawArc(pen, RectangleConverter.toRectangleF(bounds), this.startAngle, this.sweepAngle);
    }

    @Override
    public RectangleInt capture(Graphics graphics)
    {
        return RasterEffect.getBoundsOfRect(graphics, this.getLevel(), bounds.toRectangleF());
    }
}
