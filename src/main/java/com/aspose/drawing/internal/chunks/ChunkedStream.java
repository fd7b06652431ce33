/*
 * Wraps a DataSink and, when that sink is also a ChunkListener, turns skip calls into chunk
 * boundaries. The constructor sizes each chunk from the TIFF rows-per-strip value and the whole
 * run from the image or tile layout. execute then resets the counters and opens the first chunk,
 * and each skip counts down until a chunk ends and the next one begins. Without a listener, skip
 * and write go straight to the wrapped sink.
 */
package com.aspose.drawing.internal.chunks;

import com.aspose.drawing.internal.tiffhelpers.Divisions;
import com.aspose.drawing.internal.geometry2.Completable;
import com.aspose.drawing.internal.imaging2.DataSink;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.progress.ChunkListener;
import com.aspose.drawing.internal.tiff.TiffColorDecoder;
import com.aspose.drawing.internal.tiff6.TiffTagSet;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.MathUtil;

public abstract class ChunkedStream<T extends DataSink> implements DataSink, Completable, Disposable {
    private T inner;
    private int initialChunkSize;
    protected int chunkSize;
    protected int totalRemaining;
    private int totalSize;
    protected int chunkRemaining;

    protected ChunkedStream(DataSink stream, TiffTagSet tagSet) {
        inner = (T) stream;
        initialChunkSize = TiffColorDecoder.getRowsPerStrip(tagSet);
        long width = tagSet.getImageWidth();
        long height = tagSet.getImageLength();
        // Tiled images use the block count from Divisions.blockCount times the tile length, and
        // strip images use the image length; the masks read the tag values as unsigned 32-bit
        // numbers.
        totalSize = (int) (tagSet.isTiled()
                ? Divisions.blockCount(width & 0xffffffffL, height & 0xffffffffL, tagSet.getTileWidth() & 0xffffffffL, tagSet.getTileLength() & 0xffffffffL)
                * (tagSet.getTileLength() & 0xffffffffL) & 0xffffffffL
                : height & 0xffffffffL);
        execute();
    }

    protected ChunkedStream() {

    }

    private ChunkListener getListener() {
        return TypeHelper.tryCast(inner, ChunkListener.class);
    }

    protected final T getInner() {
        return inner;
    }

    /**
     * Example with chunkSize 16 and totalSize 40: chunks end after 16, 16 and 8 units. The last
     * endChunk gets min(16, 8) = 8, and no further chunk opens because totalRemaining falls to -8.
     */
    public void skip(int num) {
        if (getListener() != null) {
            chunkRemaining -= num;
            if (chunkRemaining == 0) {
                getListener().endChunk(MathUtil.min(chunkSize, totalRemaining));
                totalRemaining -= chunkSize;
                if (totalRemaining > 0) {
                    chunkRemaining = com.aspose.drawing.internal.uri.MathUtil.min(chunkSize, totalRemaining);
                    getListener().beginChunk();
                }
            }
        } else {
            inner.skip(num);
        }
    }

    public void write(byte[] bytes, int num) {
        inner.write(bytes, num);
    }

    public void execute() {
        chunkRemaining = chunkSize = initialChunkSize;
        totalRemaining = totalSize;
        if (getListener() != null) {
            getListener().beginChunk();
        }

    }

    public void dispose() {
        if (com.aspose.drawing.internal.arrays4.TypeHelper.isInstance(inner, Disposable.class)) {
            com.aspose.drawing.internal.arrays4.TypeHelper.tryCast(inner, Disposable.class).dispose();
        }
    }
}
