/*
 * Draws the inherited image without scaling at the source rectangle rounded by Rectangle.round,
 * then disposes that image in a finally block, even if drawing fails.
 */
package com.aspose.drawing.internal.effects;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.Image;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.internal.imaging2.RasterImage;

public class UnscaledImageEffect extends ImageRectEffect
{
    @Override
    protected void draw(RasterImage raster, Bitmap lockBmp, Graphics g)
    {
        Image image = getImage();

        try
        {
            g.drawImageUnscaled(image, Rectangle.round(getSrcRect()));
        }
        finally
        {
            image.dispose();
        }
    }
}
