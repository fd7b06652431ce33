/*
 * Filters 32-bit pixel data over the region set on the base class, either in one call or after
 * gathering pieces. When process gets a rectangle equal to the region, it filters it at once. Any
 * other rectangle is copied into a region-sized cached buffer, and flush later filters that buffer
 * as a whole. In both cases toPixelBuffers allocates a fresh output buffer and lets the subclass's
 * filter override write into it. It then returns the buffer's chunks as PixelBuffer objects, with
 * the output buffer attached for disposal. The region must be set before the first call, because
 * every buffer is sized from it.
 */
package com.aspose.drawing.internal.convolution;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.arrays3.IntArrayWrapper;
import com.aspose.drawing.internal.buffers.BufferChunk;
import com.aspose.drawing.internal.buffers.IntBuffer2;
import com.aspose.drawing.internal.buffers.IntStreamCollection;
import com.aspose.drawing.internal.functional.FuncDelegates.Func1;
import com.aspose.drawing.internal.filters.FilterOptions;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.geometry2.PixelBuffer;
import com.aspose.drawing.internal.aggregates.SequenceFactory;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;

public abstract class FilterProcessor extends FilterRegistry {
    private final boolean chunkingEnabled = false;
    /**
     * Shared by every instance and by subclasses; it turns each output chunk into a PixelBuffer
     * over the chunk's owner and its int array.
     */
    protected static Func1<BufferChunk<Integer>, PixelBuffer> pixelConverter =
            new Func1<BufferChunk<Integer>, PixelBuffer>() {
                @Override
                public PixelBuffer invoke(BufferChunk<Integer> bufferChunk) {
                    return FilterProcessor.toPixel(bufferChunk);
                }
            };
    /**
     * Created on the first partial rectangle and kept until disposal, so later pieces land in the
     * same buffer.
     */
    private IntBuffer2 cachedBuffer;

    protected FilterProcessor(FilterOptions filterOptions) {
        super(filterOptions);
    }

    protected static PixelBuffer toPixel(BufferChunk<Integer> bufferChunk) {
        return new PixelBuffer(bufferChunk.owner, bufferChunk.getIntArray());
    }

    public final boolean needsBuffer() {
        return false;
    }

    protected final IntBuffer2 getCachedBuffer() {
        return cachedBuffer;
    }

    /**
     * A rectangle equal to the whole region is filtered at once and returned. Any other rectangle
     * is copied into the cached buffer and null is returned; the result then comes from
     * flush.
     */
    public final IGenericEnumerable<PixelBuffer> process(RectangleInt rectangleInt, int[] pixels) {
        if (RectangleInt.isEqual(rectangleInt, getRegion())) {
            return toPixelBuffers(new IntArrayWrapper(pixels));
        }
        if (cachedBuffer == null) {
            cachedBuffer = createBuffer();
        }
        int rectHeight = rectangleInt.getHeight();
        int rectWidth = rectangleInt.getWidth();
        int rectTopInternal = rectangleInt.getTop();
        int rectLeftInternal = rectangleInt.getLeft();
        int cachedTop = getCachedBuffer().getPolicy().getTop();
        int cachedWidth = getCachedBuffer().getPolicy().getWidth();
        int cachedLeft = getCachedBuffer().getPolicy().getLeft();
        // A matching left edge and width means the piece's rows are contiguous in the buffer, so
        // one copy is enough. For example, with cached left 0, top 0 and width 100, a piece at top
        // 20 copies width * height values starting at 2000.
        if (rectLeftInternal == cachedLeft && rectWidth == cachedWidth) {
            IntBuffer2.copyFromArray(pixels, 0L, getCachedBuffer(), (long) (rectTopInternal - cachedTop) * rectWidth,
                    (long) rectWidth * rectHeight);
        } else {
            // rows differ in layout, so copy row by row
            for (int i = 0; i < rectHeight; i++) {
                // Row i of the piece lands at (top + i - cachedTop) * cachedWidth + (left -
                // cachedLeft). A 20-wide piece at left 10, top 5 in a 100-wide buffer with origin
                // 0,0 writes its rows at 510, 610 and 710.
                IntBuffer2.copyFromArray(pixels, (long) i * rectWidth, getCachedBuffer(),
                        ((long) rectTopInternal + i - cachedTop) * cachedWidth + rectLeftInternal - cachedLeft,
                        rectWidth);
            }
        }
        return null;
    }

    public void initialize() {
    }

    public IGenericEnumerable<PixelBuffer> flush() {
        // Stays null until process has stored at least one partial rectangle.
        if (getCachedBuffer() == null) {
            return null;
        }
        return toPixelBuffers(getCachedBuffer());
    }

    protected IGenericEnumerable<PixelBuffer> toPixelBuffers(IntStreamCollection intStreamCollection) {
        IntBuffer2 outputBuffer = createBuffer();
        filter(intStreamCollection, outputBuffer.computeChunkSize());
        return SequenceFactory.wrap(int.class, outputBuffer.getChunks(true)).select(pixelConverter)
                .withDisposable(outputBuffer);
    }

    protected void filter(IntStreamCollection intStreamCollection,
            IntStreamCollection intStreamCollection2) {
        throw new NotImplementedException();
    }

    @Override
    protected void onDisposed() {
        // Releases the cached buffer before the base class finishes disposal; it is null if only
        // whole-region calls were made.
        Disposable disposable = cachedBuffer;
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDisposed();
    }

    protected final IntBuffer2 createBuffer() {
        return getContext().allocateIntBuffer(getRegion(), true);
    }
}
