/*
 * Draws an image source onto an array of destination points, passing the destRect field and the
 * image unit to drawImage, with ImageAttributes when they are set. paint converts the Image3
 * source to an Image through ImageHelper and disposes that converted image in a finally block.
 * Because paint itself is overridden, RasterEffect's RasterImage check and draw hook are not used
 * here. The capture area is the padded pixel-space bounding box of the destination points.
 */
package com.aspose.drawing.internal.effects;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.Image;
import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.imaging.ImageAttributes;
import com.aspose.drawing.internal.arrays2.ArrayUtil;
import com.aspose.drawing.internal.convert.ImageHelper;
import com.aspose.drawing.internal.imaging2.FloatPoint;
import com.aspose.drawing.internal.imaging2.Image3;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public class ImagePathEffect extends RasterEffect
{
    private final RectangleF destRect = new RectangleF();
    private PointF[] points;
    private Image3 imageSource;
    private ImageAttributes imageAttributes;
    private int imageUnit;

    public ImageAttributes getImageAttributes()
    {
        return imageAttributes;
    }

    @Override
    public RectangleInt capture(Graphics graphics)
    {
        // The PointF destination points are converted to FloatPoint so that getBoundsOfPaths can
        // transform them to pixel space and pad the result.
        FloatPoint[] nativePoints = ArrayUtil.toFloatPoints(points);
        RectangleInt trimmedBounds = RasterEffect.getBoundsOfPaths(graphics, this.getLevel(), nativePoints);
        return trimmedBounds;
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
        // Calls CloneTo on the given rectangle with the final destRect field as target instead of
        // storing the caller's instance.
        value.CloneTo(destRect);
    }

    public PointF[] getPoints()
    {
        return points;
    }

    public void setPoints(PointF[] value)
    {
        points = value;
    }

    public Image3 getImageSource()
    {
        return imageSource;
    }

    public void setImageSource(Image3 value)
    {
        imageSource = value;
    }


    @Override
    public void paint(Image3 raster, Bitmap workBmp, Graphics gr)
    {
        Image image = ImageHelper.toBitmapFromImage(this.imageSource);

        try
        {
            // Without attributes the shorter drawImage overload is used; both branches pass
            // points, destRect and imageUnit unchanged.
            if (this.imageAttributes == null)
            {
                gr.drawImage(image, this.points, this.destRect, imageUnit);
            }
            else
            {
                gr.drawImage(image, this.points, this.destRect, imageUnit, imageAttributes);
            }
        }
        finally
        {
            image.dispose();
        }
    }

}
