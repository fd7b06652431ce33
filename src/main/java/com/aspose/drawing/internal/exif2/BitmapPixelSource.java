/*
 * Presents a Bitmap's pixels as a resource measured at four bytes per pixel and pushes requested
 * rectangles into the wrapped TiffFrame2. release reads the rectangle into an int buffer, one int
 * per pixel, and passes it to pixels.readInto. getContext delegates to the frame's display
 * settings, and setContext always throws.
 */
package com.aspose.drawing.internal.exif2;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.geometry2.SizedResource;
import com.aspose.drawing.internal.imaging2.BitmapPixels;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.tiff.TiffFrame2;

public class BitmapPixelSource implements SizedResource {
    private final Bitmap bitmap;
    private final TiffFrame2 pixels;

    public BitmapPixelSource(Bitmap bitmap, TiffFrame2 pixels) {
        this.bitmap = bitmap;
        this.pixels = pixels;
    }

    @Override
    public final MemoryScope getContext() {
        return this.pixels.getDisplaySettings();
    }

    @Override
    public final void setContext(MemoryScope value) {
        throw new NotSupportedException();
    }

    @Override
    public final void release(RectangleInt bounds) {
        int[] pixelData = new int[bounds.getWidth() * bounds.getHeight()];
        BitmapPixels.readPixels(this.bitmap, pixelData, bounds);
        this.pixels.readInto(bounds, pixelData);
    }

    @Override
    public final long getLength(RectangleInt bounds) {
        // Length covers the whole rectangle, while capacity at 227 covers one row: a 10x3 region
        // gives 120 and 40 bytes. The 4L keeps the product in long arithmetic.
        return 4L * bounds.getWidth() * bounds.getHeight();
    }

    @Override
    public final long getCapacity(RectangleInt bounds) {
        return 4L * bounds.getWidth();
    }

    @Override
    public final long getBytesPerPixel() {
        return 4L;
    }
}
