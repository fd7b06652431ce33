/*
 * Fills a stored rectangle with the brush from BrushEffect. Through capture it reports an area
 * computed from those same bounds.
 */
package com.aspose.drawing.internal.effects;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Brush;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleFloat;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public class RectangleFillShape extends BrushEffect
{
	private final RectangleFloat bounds7 = new RectangleFloat();

    public RectangleFloat getBounds()
    {
        return bounds7;
    }

    /**
     * Fills the final bounds7 instance in place from source rather than replacing it.
     */
    public void setBounds(RectangleFloat source)
    {
        source.copyTo(this.bounds7);
    }

    @Override
    protected void drawWithBrush(RasterImage rasterImage, Bitmap image, Graphics graphics, Brush brush)
	{
		graphics.fillRectangle(brush, this.bounds7.toRectangleF());
	}

    @Override
    public RectangleInt capture(Graphics graphics)
	{
		// Unlike the path shapes, this passes the bounds with no inflation. Both capture and
		// drawing read bounds7, so they follow the latest setBounds.
		return this.getBoundsOfRect(graphics, this.getLevel(), this.bounds7.toRectangleF());
	}
}
