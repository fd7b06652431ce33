package com.aspose.drawing.internal.gif4;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.gif.GifFrame;
import com.aspose.drawing.internal.imaging2.Image3;
import com.aspose.drawing.internal.imaging2.RectangleInt;

/**
 * Bounds the frames of a GIF image are written against while the image is saved: begin hands the
 * given bounds to every frame as its dirty rectangle, end clears them again.
 */
final class ExportScope
{
    private ExportScope()
    {
    }

    /**
     * Sets the bounds as the dirty rectangle of each frame; a zero-area rectangle leaves none.
     */
    static void begin(GifImage image, RectangleInt bounds)
    {
        for (Image3 page : image.getPages())
        {
            GifFrame frame = TypeHelper.as(page, GifFrame.class);
            if (frame != null)
            {
                frame.setDirtyRect(bounds);
            }
        }
    }

    /**
     * Clears the dirty rectangle of each frame.
     */
    static void end(GifImage image)
    {
        begin(image, new RectangleInt());
    }
}
