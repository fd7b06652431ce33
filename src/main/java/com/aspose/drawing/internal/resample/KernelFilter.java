/*
 * Resamples an int pixel block. It maps the block's rectangle to destination space, runs the
 * factory's int filter 0 over the pixels at the source width and the mapped size, and writes the
 * result to the next writer at the mapped location. Blocks that map to zero width or height are
 * skipped, and disposeResources().collectProcessors() runs only after a write.
 */
package com.aspose.drawing.internal.resample;

import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.geometry2.ResamplingFactoryImpl;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public class KernelFilter extends Resampler {
    public KernelFilter(int srcWidth, int srcHeight, int destWidth, int destHeight, PixelWriter writer,
            MemoryScope memory) {
        super(srcWidth, srcHeight, destWidth, destHeight, writer, memory);
    }

    @Override
    public void resample(RectangleInt rect, int[] pixels, IntPoint srcOffset, IntPoint dstSize) {
        RectangleInt mapped = mapRect(rect);
        int srcWidth = rect.getWidth();
        int mappedWidth = mapped.getWidth();
        int mappedHeight = mapped.getHeight();
        if (mappedWidth > 0 && mappedHeight > 0) {
            getNext().write(mapped,
                    new ResamplingFactoryImpl().getIntFilter(0).apply(pixels, srcWidth, mappedWidth, mappedHeight),
                    mapped.getLocation(),
                    new IntPoint(mapped.getRight(), mapped.getBottom()));
            disposeResources().collectProcessors();
        }
    }
}
