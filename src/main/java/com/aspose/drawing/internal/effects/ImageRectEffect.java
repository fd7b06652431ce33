/*
 * Draws a stored Image from a source rectangle to a destination rectangle in the given graphics
 * unit, optionally through ImageAttributes. draw uses the image field directly and disposes it in
 * a finally block, so the image is released when drawing ends, even on failure. This class has no
 * capture override, so the capture area is the clip-based one from RasterEffect.
 */
package com.aspose.drawing.internal.effects;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.Image;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.imaging.ImageAttributes;
import com.aspose.drawing.internal.arrays4.Cast;
import com.aspose.drawing.internal.imaging2.RasterImage;

public class ImageRectEffect extends RasterEffect
{
    private final RectangleF destRect = new RectangleF();
    private final RectangleF srcRect = new RectangleF();
    private Image image;
    private ImageAttributes imageAttributes;
    private int imageUnit;

    public ImageAttributes getImageAttributes()
    {
        return imageAttributes;
    }

    public void setImageAttributes(ImageAttributes value)
    {
        imageAttributes = value;
    }

    public int getImageUnit()
    {
        return imageUnit;
    }

    public void setImageUnit(int value)
    {
        imageUnit = value;
    }

    public RectangleF getDestRect()
    {
        return destRect;
    }

    public void setDestRect(RectangleF value)
    {
        // Both rectangle setters write into the final fields through CloneTo instead of storing
        // the caller's rectangle.
        value.CloneTo(destRect);
    }

    public RectangleF getSrcRect()
    {
        return srcRect;
    }

    public void setSrcRect(RectangleF value)
    {
        value.CloneTo(srcRect);
    }

    public Image getImage()
    {
        return image;
    }

    public void setImage(Image value)
    {
        image = value;
    }


    @Override
    protected void draw(RasterImage raster, Bitmap lockBmp, Graphics g)
    {
        Image image = this.image;

        try
        {
            if (imageAttributes == null)
            {
                g.drawImage(image, srcRect, destRect, imageUnit);
            }
            else
            {
                // The attributes overload takes integer coordinates, so each float of both
                // rectangles is shifted by 0.5 before Cast.toInt; a left edge of 10.6 is passed as
                // Cast.toInt(11.1).
                g.drawImage(
                    image,
                    new Rectangle(
                        Cast.toInt(srcRect.getLeft() + 0.5),
                        Cast.toInt(srcRect.getTop() + 0.5),
                        Cast.toInt(srcRect.getWidth() + 0.5),
                        Cast.toInt(srcRect.getHeight() + 0.5)),
                    Cast.toInt(destRect.getLeft() + 0.5),
                    Cast.toInt(destRect.getTop() + 0.5),
                    Cast.toInt(destRect.getWidth() + 0.5),
                    Cast.toInt(destRect.getHeight() + 0.5),
                    imageUnit,
                    imageAttributes
                );
            }
        }
        finally
        {
            image.dispose();
        }
    }

}
