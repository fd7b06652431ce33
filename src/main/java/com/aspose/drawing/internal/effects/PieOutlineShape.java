/*
 * Strokes the outline of a pie wedge with the pen from PenEffect. The wedge is taken from the
 * stored bounds, start angle and sweep angle.
 */
package com.aspose.drawing.internal.effects;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.Pen;
import com.aspose.drawing.internal.convert.RectangleConverter;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleFloat;

public class PieOutlineShape extends PenEffect
{
	private final RectangleFloat bounds2 = new RectangleFloat();

    public RectangleFloat getBounds()
    {
        return bounds2;
    }

    /**
     * Fills the final bounds2 instance in place from source; the object returned by getBounds stays
     * the same.
     */
    public void setBounds(RectangleFloat source)
    {
        source.copyTo(this.bounds2);
    }
	/**
	 * Both angles are stored as given and read only when drawing, so the setters can run in any
	 * order.
	 */
	private float startAngle;

    public float getStartAngle()
    {
        return startAngle;
    }

    public void setStartAngle(float value)
    {
        startAngle = value;
    }

	private float sweepAngle;

    public float getSweepAngle()
    {
        return sweepAngle;
    }

    public void setSweepAngle(float value)
    {
        sweepAngle = value;
    }

	@Override
	protected void drawWithPen(RasterImage rasterImage, Bitmap image, Graphics graphics, Pen pen)
	{
		// The float bounds go to drawPie as a RectangleF with no rounding, so a fractional edge
		// such as x 1.6 stays as it is.
		graphics.drawPie(pen, RectangleConverter.toRectangleF(this.bounds2), this.startAngle, this.sweepAngle);
	}
}
