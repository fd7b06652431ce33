/*
 * Adapts an Image to ImageSource by forwarding size, resolution, saving and disposal to the
 * wrapped image.
 */
package com.aspose.drawing.internal.graphics;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.Image;
import com.aspose.drawing.imaging.ImageFormat;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.system.io.Stream;

public class ImageWrapper extends ImageSource
{
    private final Image image;

    public ImageWrapper(Image image)
    {
        this.image = image;
    }

    public final Image getImage()
    {
        return this.image;
    }

    @Override
    public int getFrameCount()
    {
        return 0;
    }

    @Override
    public int getPageCount()
    {
        return 0;
    }

    @Override
    public int getWidth()
    {
        return image.getWidth();
    }

    @Override
    public int getHeight()
    {
        return image.getHeight();
    }

    @Override
    public float getHorizontalResolution()
    {
        return image.getHorizontalResolution();
    }

    @Override
    public float getVerticalResolution()
    {
        return image.getVerticalResolution();
    }

    @Override
    public GraphicsWrapper getGraphics()
    {
        // Builds a new Graphics and GraphicsDelegate on every call, so each caller gets its own
        // surface.
        return new GraphicsDelegate(Graphics.fromImage(getImage()));
    }

    @Override
    public void dispose()
    {
        image.dispose();
    }

    @Override
    public void saveToStream(Stream stream)
    {
        // Stream output is always PNG, whereas saveToFile leaves the format to Image.save.
        image.saveToStream(stream, ImageFormat.getPng().getTypeCode());
    }

    @Override
    public void saveToFile(String uri)
    {
        image.save(uri);
    }

    @Override
    public Bitmap toBitmap()
    {
        // A Bitmap is returned as the same object, so disposing this wrapper disposes it too; any
        // other image is converted into a new Bitmap.
        if (TypeHelper.isInstanceOf(image, Bitmap.class))
            return (Bitmap)image;

        return new Bitmap(image);
    }
}
