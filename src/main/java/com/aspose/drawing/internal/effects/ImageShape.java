/*
 * Draws the image from getImage unscaled and clipped to the source rectangle, then disposes that
 * image.
 */
package com.aspose.drawing.internal.effects;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.Image;
import com.aspose.drawing.internal.convert.RectangleConverter;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public class ImageShape extends ImageRectEffect
{
	@Override
    protected void draw(RasterImage rasterImage, Bitmap image, Graphics graphics)
	{
		final Image tempImage = this.getImage();
		try
		{
			// The float source rectangle passes through RectangleInt.fromRectangleF before
			// becoming a Rectangle, so the clip uses integer bounds.
			graphics.drawImageUnscaledAndClipped(tempImage, RectangleConverter.toRectangle(RectangleInt.fromRectangleF(RectangleConverter.toInternalRectangleF(this.getSrcRect()))));
		}
		finally
		{
            // Runs even if drawing throws.
            tempImage.dispose();
		}
	}
}
