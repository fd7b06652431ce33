/*
 * Strokes a stored rectangle with the pen from PenEffect.
 */
package com.aspose.drawing.internal.effects;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.Pen;
import com.aspose.drawing.internal.convert.RectangleConverter;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleFloat;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public class RectangleOutlineShape extends PenEffect
{
	private final RectangleFloat bounds3 = new RectangleFloat();

    public RectangleFloat getBounds()
    {
        return bounds3;
    }

    /**
     * Fills the final bounds3 instance in place from source rather than replacing it.
     */
    public void setBounds(RectangleFloat source)
    {
        source.copyTo(this.bounds3);
    }

	@Override
	protected void drawWithPen(RasterImage rasterImage, Bitmap image, Graphics graphics, Pen pen)
	{
		// Converts the float bounds to a RectangleInt and then to a Rectangle, so the outline sits
		// on integer coordinates; PieOutlineShape, by contrast, keeps floats.
		graphics.drawRectangle(pen, RectangleConverter.toRectangle(RectangleInt.fromRectangleF(this.bounds3)));
	}
}
