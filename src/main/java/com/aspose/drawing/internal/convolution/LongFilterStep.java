/*
 * Does for long values what FilterProcessor does for int pixels. process filters a rectangle equal
 * to the region right away; any other rectangle is copied into a region-sized cached LongBuffer,
 * which flush filters later. toColorInfos allocates a fresh output buffer and has the subclass's
 * filter override write into it. It returns that buffer's chunks as ColorInfo64 objects, with the
 * output buffer attached for disposal. The region and context must be set before the first call,
 * since both buffers are allocated from them.
 */
package com.aspose.drawing.internal.convolution;

import com.aspose.drawing.internal.ColorInfo64;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.buffers.BufferChunk;
import com.aspose.drawing.internal.buffers.LongBuffer;
import com.aspose.drawing.internal.buffers.LongStreamCollection;
import com.aspose.drawing.internal.arrays2.BufferUtils;
import com.aspose.drawing.internal.functional.FuncDelegates.Func1;
import com.aspose.drawing.internal.filters.FilterOptions;
import com.aspose.drawing.internal.flatarray.LongFlatArray;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.aggregates.SequenceFactory;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;

public abstract class LongFilterStep extends FilterRegistry {
    /**
     * Created on the first partial rectangle and reused for every later one until disposal.
     */
    private LongBuffer cachedBuffer;

    protected LongFilterStep(FilterOptions filterOptions) {
        super(filterOptions);
    }

    protected static ColorInfo64 toColorInfo(BufferChunk<Long> bufferChunk) {
        return new ColorInfo64(bufferChunk.owner, (long[]) bufferChunk.getArray());
    }

    protected final LongBuffer getCachedBuffer() {
        return cachedBuffer;
    }

    /**
     * Equal to the whole region: filtered at once. Otherwise the data is stored in the cached
     * buffer and null is returned; collect the result with flush.
     */
    public final IGenericEnumerable<ColorInfo64> process(RectangleInt rectangleInt, long[] values) {
        // The wrapper serves as filter input for a whole-region call and as the copy source for a
        // partial one.
        LongFlatArray flatArray = new LongFlatArray(values);
        if (RectangleInt.isEqual(rectangleInt, getRegion())) {
            return toColorInfos(flatArray);
        }
        if (cachedBuffer == null) {
            cachedBuffer = createBuffer();
        }
        // A matching left edge and width lets the piece go in as one contiguous copy at (top -
        // cachedTop) * width. Otherwise each row i goes to its own offset, (top + i - cachedTop) *
        // cachedWidth + left - cachedLeft.
        if (rectangleInt.getLeft() == getCachedBuffer().getPolicy().getLeft()
                && rectangleInt.getWidth() == getCachedBuffer().getPolicy().getWidth()) {
            BufferUtils
                    .copyArrayRange(flatArray, 0L, getCachedBuffer(),
                            (long) (rectangleInt.getTop() - getCachedBuffer().getPolicy().getTop())
                                    * rectangleInt.getWidth(),
                            (long) rectangleInt.getWidth() * rectangleInt.getHeight());
        } else {
            int rowCount = rectangleInt.getHeight();
            int rowLength = rectangleInt.getWidth();
            for (int i = 0; i < rowCount; i++) {
                BufferUtils.copyArrayRange(flatArray, (long) i * rowLength, getCachedBuffer(),
                        (long) (rectangleInt.getTop() + i - getCachedBuffer().getPolicy().getTop())
                                * getCachedBuffer().getPolicy().getWidth()
                                + rectangleInt.getLeft() - getCachedBuffer().getPolicy().getLeft(),
                        rowLength);
            }
        }
        return null;
    }

    public IGenericEnumerable<ColorInfo64> flush() {
        // Null until process has stored a partial rectangle.
        if (cachedBuffer == null) {
            return null;
        }
        // The cached buffer is passed through computeChunkSize, the same call toColorInfos uses to
        // get its filter destination.
        return toColorInfos(cachedBuffer.computeChunkSize());
    }

    protected IGenericEnumerable<ColorInfo64> toColorInfos(
            final LongStreamCollection longStreamCollection) {
        LongBuffer longBuffer = createBuffer();
        filter(longStreamCollection, longBuffer.computeChunkSize());
        return SequenceFactory.wrap(long.class, longBuffer.getChunks(true))
                .select(new Func1<BufferChunk<Long>, ColorInfo64>() {
                    @Override
                    public ColorInfo64 invoke(BufferChunk<Long> bufferChunk) {
                        // Each chunk becomes a ColorInfo64 over the chunk's owner and its array
                        // cast to long[].
                        return LongFilterStep.toColorInfo(bufferChunk);
                    }
                }).withDisposable(longBuffer);
    }

    protected void filter(LongStreamCollection longStreamCollection, LongStreamCollection longStreamCollection2) {
        throw new NotImplementedException();
    }

    protected final LongBuffer createBuffer() {
        return getContext().allocateLongBuffer(getRegion(), true);
    }

    @Override
    protected void onDisposed() {
        // Disposes the cached buffer before the base class; it is null if only whole-region calls
        // were made.
        Disposable disposable = cachedBuffer;
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDisposed();
    }
}
