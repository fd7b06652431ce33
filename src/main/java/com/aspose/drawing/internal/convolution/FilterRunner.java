/*
 * Runs a filter chosen from the options over a region of a raster image. The constructor builds
 * and prepares the processor, and each write hands a block of pixels to it. Whatever buffers the
 * processor returns are read into the image. dispose has to come last, since it drains what flush
 * returns before disposing the processor itself.
 */
package com.aspose.drawing.internal.convolution;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.filters.FilterOptions;
import com.aspose.drawing.internal.geometry2.PixelBuffer;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;

import java.util.Iterator;

public class FilterRunner implements PixelWriter, Disposable
{
    private final RasterImage source;
    private final FilterProcessor processor;

    public FilterRunner(RasterImage image, RectangleInt region, FilterOptions options)
    {
        this.source = image;
        // The registry result is cast to FilterProcessor, so options yielding another type fail
        // here with a ClassCastException. Context, region and initialize are applied in this order
        // before any pixels are written.
        this.processor = (FilterProcessor)FilterRegistry.createFilter(options);
        this.processor.setContext(image.getDisplaySettings());
        this.processor.setRegion(region);
        this.processor.initialize();
        // Batch mode on the image (no commit after each write) is opened only when the processor
        // reports it needs a buffer.
        if (this.processor.needsBuffer())
            image.setAutoCommit(false);
    }

    @Override
    public final void write(RectangleInt region, int[] pixels, IntPoint bufferSize, IntPoint offset) {
        writeRows(region, pixels, bufferSize, offset);
    }

    public final void writeRows(RectangleInt region, int[] pixels, IntPoint bufferSize,
                                IntPoint offset)
    {
        // A null result means nothing is read back into the image for this block.
        IGenericEnumerable<PixelBuffer> sink = this.processor.process(region, pixels);
        if (sink != null)
        {
            Iterator<PixelBuffer> iterator = sink.iterator();
            try
            {
                while (iterator.hasNext())
                {
                    PixelBuffer row = iterator.next();
                    this.source.readInto(row.getSurface(), row.getPixels());
                }
            }
            finally
            {
                // The iterator is disposed in finally, so it is released even when readInto throws
                // partway through the buffers.
                if (TypeHelper.is(iterator, Disposable.class))
                    ((Disposable)iterator).dispose();
            }
        }
    }

    @Override
    public final void dispose()
    {
        // Flushing first lets whatever the processor still returns reach the image before
        // processor.dispose runs; a null result goes straight to disposing the processor.
        IGenericEnumerable<PixelBuffer> remaining = this.processor.flush();
        if (remaining != null)
        {
            Iterator<PixelBuffer> iterator = remaining.iterator();
            try
            {
                while (iterator.hasNext())
                {
                    PixelBuffer row = iterator.next();
                    this.source.readInto(row.getSurface(), row.getPixels());
                }
            }
            finally
            {
                if (TypeHelper.is(iterator, Disposable.class))
                    ((Disposable)iterator).dispose();
            }
        }

        this.processor.dispose();
    }
}
