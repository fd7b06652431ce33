/*
 * Fills the ellipse bounded by a stored rectangle with the brush that BrushEffect supplies.
 */
package com.aspose.drawing.internal.effects;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Brush;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.convert.RectangleConverter;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleFloat;

public class EllipseFillShape extends BrushEffect
{
	/**
	 * getBounds returns this same object, so a caller holding it sees every later setBounds value.
	 */
	private final RectangleFloat bounds5 = new RectangleFloat();

    public RectangleFloat getBounds()
    {
        return bounds5;
    }

    /**
     * Fills the final bounds5 instance in place from source rather than replacing it.
     */
    public void setBounds(RectangleFloat source)
    {
        source.copyTo(this.bounds5);
    }

	@Override
	protected void drawWithBrush(RasterImage rasterImage, Bitmap image, Graphics graphics, Brush brush)
	{
		// The bounds are converted to a RectangleF on every draw, so the latest values set are
		// used.
		graphics.fillEllipse(brush, RectangleConverter.toRectangleF(this.bounds5));
	}
}
