/*
 * Abstract image that a drawing target can be built on. Subclasses report size, resolution and
 * frame and page counts, hand out a GraphicsWrapper for drawing onto the image, save it to a
 * stream or file, convert it to a Bitmap and release it.
 */
package com.aspose.drawing.internal.graphics;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.internal.icon.Record;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.system.io.Stream;

public abstract class ImageSource extends Record implements Disposable
{
    protected ImageSource()
    {
        super();
    }

    public abstract int getFrameCount();

    public abstract int getPageCount();

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract float getHorizontalResolution();

    public abstract float getVerticalResolution();

    public abstract GraphicsWrapper getGraphics();

    @Override
    public abstract void dispose();

    public abstract void saveToStream(Stream stream);

    public abstract void saveToFile(String uri);

    public abstract Bitmap toBitmap();
}
