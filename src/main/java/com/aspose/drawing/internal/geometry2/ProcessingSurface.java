/*
 * Acts as an image surface of a given region's size inside a render chain. Each block drawn on it
 * is first passed, with the encoding options, to the encode method of the object StampCache.find
 * returns for this surface, then forwarded with the same arguments to the next renderer. The
 * constructor registers the surface with StampCache against the source image before storing the
 * next renderer, and detach removes that registration. Size and bounds report the region's width
 * and height with the origin at 0,0.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.licensing2.StampCache;
import com.aspose.drawing.internal.imaging2.Image2;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.imaging2.Size2;

/**
 * Поверхность, передающая данные следующему рисовальщику.
 */
public class ProcessingSurface implements Image2, ImageRenderer
{
    /**
     * Copy of the rectangle given at construction; only its width and height are ever read.
     */
    private final RectangleInt region = new RectangleInt();
    private final ImageCreateOptions filter;
    private ImageRenderer next;

    /**
     * Создание поверхности для отображения данных.
     *
     * @param image  Изображение.
     * @param rect   Область отображения.
     * @param next   Следующий рисовальщик.
     * @param filter Параметры кодирования.
     */
    public ProcessingSurface(RasterImage image, RectangleInt rect, ImageRenderer next, ImageCreateOptions filter)
    {
        rect.copyTo(region);
        this.filter = filter;

        attach(image, next);
    }

    @Override
    public Size2 getSize()
    {
        return new Size2(region.getWidth(), region.getHeight());
    }

    @Override
    public RectangleInt getBounds()
    {
        return new RectangleInt(0, 0, region.getWidth(), region.getHeight());
    }

    @Override
    public int getWidth()
    {
        return region.getWidth();
    }

    @Override
    public int getHeight()
    {
        return region.getHeight();
    }

    @Override
    public void drawImage(RectangleInt rect, byte[] data, IntPoint borderLow, IntPoint borderHigh)
    {
        // Encoding runs on the same rect and data before the next renderer receives them.
        StampCache.find(this).encode(this, rect, data, filter, null);
        next.drawImage(rect, data, borderLow, borderHigh);
    }
    
    @Override
    public void drawImageWithOptions(RectangleInt rect, byte[] data, IntPoint borderLow, IntPoint borderHigh, RenderContext options)
    {
    	// The render options are ignored; the call is handled exactly like drawImage.
    	drawImage(rect, data, borderLow, borderHigh);
    }

    /**
     * Undoes the StampCache registration made by attach in the constructor.
     */
    public void detach()
    {
        StampCache.detach(this);
    }

    private void attach(RasterImage image, ImageRenderer next)
    {
        StampCache.attach(this, image);
        this.next = next;
    }
}
