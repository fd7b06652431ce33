/*
 * Draws the outline of the ellipse that fits the final rectangle field, using the pen PenEffect
 * provides. Capture maps that rectangle to pixels, floors its position, ceils its size and pads it
 * through getBoundsOfRect.
 */
package com.aspose.drawing.internal.effects;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.Pen;
import com.aspose.drawing.internal.convert.RectangleConverter;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleFloat;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public class EllipseEffect extends PenEffect
{
    private final RectangleFloat rectangle = new RectangleFloat();

    public RectangleFloat getRectangle()
    {
        return rectangle;
    }

    public void copyRectangleTo(RectangleFloat value)
    {
        // Calls copyTo on the supplied rectangle with the field as target, so draw and capture
        // keep reading the same instance.
        value.copyTo(rectangle);
    }

    @Override
    protected void drawWithPen(RasterImage raster, Bitmap lockBmp, Graphics g,
                               Pen pen)
    {
        g.drawEllipse(pen, RectangleConverter.toRectangleF(rectangle));
    }

    @Override
    public RectangleInt capture(Graphics graphics)
    {
        return RasterEffect.getBoundsOfRect(graphics, this.getLevel(), rectangle.toRectangleF());
    }
}
