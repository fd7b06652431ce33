/*
 * Fills a pie wedge of the ellipse inside the stored bounds with the brush from BrushEffect. The
 * wedge runs from the stored start angle through the stored sweep angle.
 */
package com.aspose.drawing.internal.effects;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Brush;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.internal.convert.RectangleConverter;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleFloat;

public class PieFillShape extends BrushEffect
{
	private final RectangleFloat bounds6 = new RectangleFloat();

    public RectangleFloat getBounds()
    {
        return bounds6;
    }

    /**
     * Fills the final bounds6 instance in place from source rather than replacing it.
     */
    public void setBounds(RectangleFloat source)
    {
        source.copyTo(this.bounds6);
    }
	/**
	 * The start and sweep angles are stored as given and read only at draw time, so they can be
	 * set in any order.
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
	protected void drawWithBrush(RasterImage rasterImage, Bitmap image, Graphics graphics, Brush brush)
	{
		// Unlike PieOutlineShape, this rounds the bounds to an integer Rectangle before filling.
		// For example, x 1.6 and width 10.4 become 2 and 10.
		graphics.fillPie(brush, Rectangle.round(RectangleConverter.toRectangleF(this.bounds6)), this.startAngle, this.sweepAngle);
	}
}
