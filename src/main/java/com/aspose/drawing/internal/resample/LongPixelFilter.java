/*
 * Long-block counterpart of the int resamplers. renderBlocks maps the rectangle, runs the
 * factory's long filter 0 over the blocks at the source width and the mapped size, and passes the
 * result on to the next stage as blocks. The int-pixel resample entry point always throws
 * NotSupportedException, so this stage does its work only through renderBlocks.
 */
package com.aspose.drawing.internal.resample;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.geometry2.BlockRenderer;
import com.aspose.drawing.internal.geometry2.ResamplingFactoryImpl;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public class LongPixelFilter extends Resampler implements BlockRenderer {
    public LongPixelFilter(int srcWidth, int srcHeight, int destWidth, int destHeight, BlockRenderer renderer,
            MemoryScope memory) {
        super(srcWidth, srcHeight, destWidth, destHeight, renderer, memory);
    }

    @Override
    public void resample(RectangleInt rect, int[] pixels, IntPoint srcOffset, IntPoint dstSize) {
        throw new NotSupportedException();
    }

    @Override
    public final void renderBlocks(RectangleInt rect, long[] blocks, IntPoint srcOffset, IntPoint dstSize) {
        RectangleInt mapped = mapRect(rect);
        int srcWidth = rect.getWidth();
        int mappedWidth = mapped.getWidth();
        int mappedHeight = mapped.getHeight();
        // Only a nonempty mapped rectangle is passed on, and the next stage must implement
        // BlockRenderer or the cast below throws ClassCastException.
        if (mappedWidth > 0 && mappedHeight > 0) {
            ((BlockRenderer) getNext()).renderBlocks(mapped,
                    new ResamplingFactoryImpl().getLongFilter(0).apply(blocks, srcWidth, mappedWidth, mappedHeight),
                    mapped.getLocation(),
                    new IntPoint(mapped.getRight(), mapped.getBottom()));
            disposeResources().collectProcessors();
        }
    }
}
