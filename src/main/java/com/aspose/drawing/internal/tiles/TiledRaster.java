/*
 * Splits an image into tile rectangles and serves them as data arrives in horizontal bands. Each
 * write stores the latest band as pixelData, with pixelsRect marking its rows, and narrower writes
 * are first joined into full-width rows by a RegionWriter. fillNextTile hands out queued tiles in
 * order once pixelsRect or bufferRect covers them. When a tile spans two bands, it copies the rows
 * that tile already has into a per-type cache. getTile then reads from whichever source covers the
 * tile, and the first write fixes the pixel type.
 */
package com.aspose.drawing.internal.tiles;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.convert.ArrayUtil;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.buffers.IntStreamCollection;
import com.aspose.drawing.internal.buffers.LongStreamCollection;
import com.aspose.drawing.internal.collections.PointQueue;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.resources.DisposableList;
import com.aspose.drawing.internal.tiff6.TiffTagSet;
import com.aspose.drawing.internal.types.TypeRegistry;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.Disposal;
import com.aspose.drawing.internal.uri.MathUtil;

public class TiledRaster implements Disposable {
    /**
     * Tile rectangles in row-major order; the head is the next tile to be filled.
     */
    private final PointQueue<RectangleInt> tileRects = new PointQueue<RectangleInt>();
    private final TiffTagSet tiff;
    private final DisposableList resourceList = new DisposableList();
    private final MemoryScope allocator;
    private final RectangleInt pixelsRect = new RectangleInt();
    /**
     * Rows held in the cache, used for tiles that start in an earlier band than the current
     * pixels.
     */
    private final RectangleInt bufferRect = new RectangleInt();
    /**
     * Partial-width write still being joined into full rows; the int and long paths share it, and
     * it is cleared once complete.
     */
    private RegionWriter pendingRegion;
    private Class<?> pixelType;
    private Object pixelData;
    private IntStreamCollection intCache;
    private LongStreamCollection longCache;
    private ByteStreamCollection byteCache;

    public TiledRaster(TiffTagSet source, MemoryScope allocator) {
        this(source, allocator, true);
    }

    public TiledRaster(TiffTagSet tiff, MemoryScope allocator, boolean allowUntiled) {
        if (!tiff.isTiled() && !allowUntiled)
            throw new ArgumentException("Tiff is not tiled.");

        // Assigned before the loop because getWidth, getHeight and the tile sizes all read these
        // tags.
        this.tiff = tiff;

        // Edge tiles are clipped to the image. Example: width 100 with tile width 64 gives tiles
        // 64 and 36 wide in each row.
        for (int r = 0; r < getHeight(); r += getTileHeight()) {
            for (int c = 0; c < getWidth(); c += getTileWidth()) {
                RectangleInt tile = new RectangleInt(c, r,
                        MathUtil.min(getTileWidth(), (getWidth() - c)),
                        MathUtil.min(getTileHeight(), (getHeight() - r)));
                tileRects.enqueue(tile);
            }
        }

        // A null allocator falls back to MemoryScope.rootScope.
        this.allocator = allocator != null ? allocator : MemoryScope.rootScope;
    }

    public static void registerType(java.lang.Class<?> pixelType) {
        TypeRegistry.register(pixelType);
    }

    public final RectangleInt[] getTileRects() {
        return tileRects.toArray(new RectangleInt[0]);
    }


    public final MemoryScope getAllocator() {
        return allocator;
    }


    public final IntStreamCollection getIntCache() {
        return intCache;
    }


    public final LongStreamCollection getLongCache() {
        return longCache;
    }


    public final long[] getLongs() {
        return TypeHelper.tryCast(pixelData, long[].class);
    }

    private void writeLongData(long[] value) {
        setPixelData(value);
    }


    public final int[] getInts() {
        return TypeHelper.tryCast(pixelData, int[].class);
    }

    private void writeIntData(int[] value) {
        setPixelData(value);
    }


    /**
     * getBytes and getInts are used elsewhere with a null check to tell which array type pixelData
     * holds.
     */
    public final byte[] getBytes() {
        return TypeHelper.tryCast(pixelData, byte[].class);
    }

    private void writeByteData(byte[] value) {
        setPixelData(value);
    }


    public final int getWidth() {
        return (int) tiff.getImageWidth();
    }


    public final int getHeight() {
        return (int) tiff.getImageLength();
    }


    /**
     * Strip images use rows per strip as the tile height and the full image width as the tile
     * width, so each strip is one tile.
     */
    public final int getTileHeight() {
        return (int) (tiff.isTiled() ? tiff.getTileLength() : tiff.getRowsPerStrip());
    }


    public final int getTileWidth() {
        return tiff.isTiled() ? (int) tiff.getTileWidth() : getWidth();
    }


    public final RectangleInt getPixelsRect() {
        return pixelsRect;
    }


    public final boolean hasTiles() {
        return tileRects.size() > 0;
    }


    public final Class<?> getPixelType() {
        return pixelType;
    }


    /**
     * The type can be set again to the same class, but switching to another class throws
     * InvalidOperationException.
     */
    public final void setPixelType(Class<?> value) {
        if (pixelType != null && pixelType != value)
            throw new InvalidOperationException();
        registerType(value);
        pixelType = value;
    }

    /**
     * Throws before any data arrives. Only byte data has more than one unit per sample, derived
     * from the bits per sample of the tags. Example: 8, 8 and 8 bits give 3.
     */
    private byte getBytesPerSample() {
        if (pixelType == null)
            throw new InvalidOperationException();
        else if (getBytes() != null)
            return (byte) (tiff.getTotalBitsPerSample() / 8);
        else
            return 1;
    }

    /**
     * The type is checked before pixelData is replaced, and allocate runs last because it reads
     * the new type and data to size the band.
     */
    private void setPixelData(Object value) {
        setPixelType(value.getClass());
        this.pixelData = value;
        allocate(value);
    }

    /**
     * One band of the full image width, multiplied in long: width 100, tile height 16 and 3 bytes
     * per sample give 4800 units.
     */
    private long getBufferSize() {
        return ((long) getWidth()) * getTileHeight() * (getBytesPerSample() & 0xFF);
    }

    public final void writeInts(int[] ints) {
        writeIntData(ints);
    }

    /**
     * A rect narrower than the image goes to the pending writer, which is created if needed as
     * wide as the image, starting at the rect's left and top. Nothing is stored until the writer
     * is covered; then its assembled ints are stored and the writer is cleared.
     */
    public final void writeIntsInRect(int[] ints, RectangleInt rect) {


        if (rect.getWidth() < getWidth()) {

            RegionWriter writer = pendingRegion != null ?
                    pendingRegion :
                    new RegionWriter(new RectangleInt(rect.getLeft(), rect.getTop(), getWidth(), rect.getHeight()));

            pendingRegion = writer;

            writer.loadUnsupportedPixels(rect, ints, IntPoint.empty(), IntPoint.empty());

            if (!writer.isCovered())
                return;

            ints = writer.getIntData();

            pendingRegion = null;
        }

        writeIntData(ints);
    }

    /**
     * Byte data is refused while the current pixel data is an int array.
     */
    public final void writeBytes(byte[] buffer) {
        if (getInts() != null) {
            throw new ArgumentException("Use pixels");
        }

        writeByteData(buffer);
    }


    public final void writeLongsInRect(long[] buffer, RectangleInt rect) {
        if (rect.getWidth() < getWidth()) {

            RegionWriter writer = pendingRegion != null ?
                    pendingRegion :
                    new RegionWriter(new RectangleInt(rect.getLeft(), rect.getTop(), getWidth(), rect.getHeight()));

            pendingRegion = writer;

            // The rectangle and points are passed as copies.
            writer.renderBlocks(rect.copy(), buffer, IntPoint.empty().copy(), IntPoint.empty().copy());

            if (!writer.isCovered()) {
                return;
            }

            buffer = writer.getPixels();

            pendingRegion = null;
        }

        writeLongData(buffer);
    }

    /**
     * Removes and returns the head tile, or an empty rectangle when the queue is empty.
     */
    public final RectangleInt getFirstTileRect() {
        return hasTiles() ? tileRects.dequeue() : RectangleInt.empty();
    }

    public final boolean addTileRect(RectangleInt rect) {
        tileRects.add(rect);
        return true;
    }

    public final RectangleInt getNextTileRect() {
        return tileRects.peek();
    }

    /**
     * The result goes in nextTileRect[0], empty when no tile is ready, and false means more data
     * is needed first. Example with tile height 16 and 10-row bands: the first band fills cache
     * rows 0 to 9 and the tile waits. The second band holds rows 10 to 19; its first 6 rows are
     * appended, bufferRect reaches rows 0 to 15 and the tile is dequeued as BUFFER. The next tile
     * starts at row 16, so the cache is reset because its rows all lie above it.
     */
    public final boolean fillNextTile(RectangleInt[] nextTileRect) {
        nextTileRect[0] = RectangleInt.empty();
        if (hasTiles() && !pixelsRect.isEmpty()) {

            RectangleInt currRect = tileRects.peek();

            if (classifyTile(currRect) == TileSource.MISSES_DATA) {
                if (bufferRect.getHeight() > 0 && currRect.getTop() >= bufferRect.getBottom()) {
                    RectangleInt.empty().copyTo(bufferRect);
                }

                syncBuffer();

                if (classifyTile(currRect) == TileSource.MISSES_DATA) {
                    nextTileRect[0] = RectangleInt.empty();
                } else {
                    nextTileRect[0] = tileRects.dequeue();
                }
            } else {
                tileRects.dequeue().copyTo(nextTileRect[0]);
            }
            return !nextTileRect[0].isEmpty();
        }
        return false;
    }

    /**
     * Returns null when neither the pixels nor the cache hold all of bounds. Only int and long
     * pixel types have accessors, and any other type throws NotImplementedException.
     */
    public final TileAccessor getTile(RectangleInt bounds) {
        short source = classifyTile(bounds);
        if (source == TileSource.MISSES_DATA) {
            return null;
        }

        if (pixelType == int[].class) {
            return new IntTileAccessor(bounds, source, this);
        } else if (pixelType == long[].class) {
            return new LongTileAccessor(bounds, source, this);
        } else {
            throw new NotImplementedException();
        }
    }


    public final RectangleInt getRectFor(short source) {
        if (source == TileSource.MISSES_DATA) {
            return RectangleInt.empty();
        } else {
            return source == TileSource.PIXELS ? pixelsRect : bufferRect;
        }
    }

    /**
     * The region is used only for int and long arrays; any other array is treated as bytes, which
     * are stored whole.
     */
    public final void write(Object buffer, RectangleInt region) {
        Class<?> type = buffer.getClass();
        registerType(type);

        if (type == int[].class) {
            writeIntsInRect((int[]) buffer, region);
        } else if (type == long[].class) {
            writeLongsInRect((long[]) buffer, region);
        } else {
            writeBytes((byte[]) buffer);
        }
    }

    private void allocate(Object value) {
        registerType(value.getClass());

        int width = getWidth();
        // Band height in rows: for example, 3000 bytes at width 100 and 3 bytes per sample give 10
        // rows.
        int height = ArrayUtil.arrayLength(value) / width / (getBytesPerSample() & 0xFF);

        RectangleInt pixels = pixelsRect;

        // The first band starts at row 0, and each later band starts at the bottom of the previous
        // one, unless pixelsRect already spans the larger of the tile height and the image height.
        if (pixels.isEmpty()) {
            new RectangleInt(0, 0, width, height).copyTo(pixelsRect);
        } else if (pixels.getHeight() < MathUtil.max(getTileHeight(), getHeight())) {
            pixelsRect.setTop(pixels.getBottom());
            pixelsRect.setHeight(height);
        }
    }

    /**
     * Pixels are checked before the cache, so rows held by both are read from pixels; each source
     * also has to span the full image width.
     */
    private short classifyTile(RectangleInt rect) {
        if (pixelsRect.containsRect(rect) && pixelsRect.getWidth() == getWidth()) {
            return TileSource.PIXELS;
        }

        if (bufferRect.containsRect(rect) && bufferRect.getWidth() == getWidth()) {
            return TileSource.BUFFER;
        }

        return TileSource.MISSES_DATA;
    }

    /**
     * Copies into the cache the part of the head tile that lies in the current pixels. It skips
     * the copy when the tile lies wholly in the pixels, the cache already holds that part, or the
     * part is empty. Offsets are in array elements: rows times width times bytes per sample.
     */
    private void syncBuffer() {
        RectangleInt rect = tileRects.peek();
        RectangleInt p = RectangleInt.intersect(rect, pixelsRect);
        if (!RectangleInt.isEqual(rect, p)) {
            if (!bufferRect.containsRect(p)) {
                int offset = (p.getTop() - pixelsRect.getTop()) * getWidth() * (getBytesPerSample() & 0xFF);
                int length = p.getHeight() * getWidth() * (getBytesPerSample() & 0xFF);

                if (length == 0)
                    return;

                copyTile(offset, length);
            }
        }
    }

    /**
     * New rows go after the rows already cached and are clipped to one band. The first copy places
     * bufferRect at the copied rows within pixelsRect; later copies only add height, so they must
     * continue the cached rows.
     */
    private void copyTile(int index, int length) {
        allocateCache();

        byte bytesPerSample = getBytesPerSample();
        int bufferStart = bufferRect.getHeight() * getWidth() * (bytesPerSample & 0xFF);
        int bufferEnd = MathUtil.min((int) getBufferSize(), bufferStart + length);

        if (pixelType == byte[].class) {
            byte[] bytes = getBytes();
            for (int i = bufferStart, j = index; i < bufferEnd; i++, j++) {
                byteCache.setAt(i, bytes[j]);
            }
        } else if (pixelType == int[].class) {
            int[] ints = getInts();
            for (int i = bufferStart, j = index; i < bufferEnd; i++, j++) {
                intCache.setAt(i, ints[j]);
            }
        } else if (pixelType == long[].class) {
            long[] longs = getLongs();
            for (int i = bufferStart, j = index; i < bufferEnd; i++, j++) {
                longCache.setAt(i, longs[j]);
            }
        }

        int yOffset = index / getWidth() / (bytesPerSample & 0xFF);
        int height = (bufferEnd - bufferStart) / getWidth() / (bytesPerSample & 0xFF);

        if (RectangleInt.isEqual(bufferRect, RectangleInt.empty())) {
            pixelsRect.copyTo(bufferRect);
            bufferRect.setTop(bufferRect.getTop() + yOffset);
            bufferRect.setHeight(height);
        } else {
            bufferRect.setHeight(bufferRect.getHeight() + height);
        }
    }

    /**
     * Each cache is allocated once, only for the current pixel type, sized to one band and kept in
     * resourceList.
     */
    private void allocateCache() {
        long size = getBufferSize();

        if (pixelType == byte[].class && byteCache == null) {
            byteCache = allocator.allocateBytes(size, true);
            resourceList.add(byteCache);
        } else if (pixelType == int[].class && intCache == null) {
            intCache = allocator.allocateInts(size, true);
            resourceList.add(intCache);
        } else if (pixelType == long[].class && longCache == null) {
            longCache = allocator.allocateLongs(size, true);
            resourceList.add(longCache);
        }
    }


    /**
     * Each cache is disposed on its own with runtime exceptions swallowed, so one failure does not
     * stop the rest of the cleanup.
     */
    public final void dispose() {
        Disposable intDisposable = TypeHelper.tryCast(intCache, Disposable.class);
        if (intDisposable != null) {
            try {
                intDisposable.dispose();
            } catch (RuntimeException e) {
                // Ignore exception on disposing
            }
        }
        Disposable byteDisposable = TypeHelper.tryCast(byteCache, Disposable.class);
        if (byteDisposable != null) {
            try {
                byteDisposable.dispose();
            } catch (RuntimeException e) {
                // Ignore exception on disposing
            }
        }
        resourceList.disposeAll();
        Disposable longDisposable = TypeHelper.tryCast(longCache, Disposable.class);
        if (longDisposable != null) {
            try {
                longDisposable.dispose();
            } catch (RuntimeException e) {
                // Ignore exception on disposing
            }
        }
        Disposal.dispose(this);
    }
}
