/*
 * Drives the transfer of image pixels from a PixelSource to a PixelWriter. processTiles splits a
 * region into horizontal bands whose pixel and byte counts fit in an int, and processRegion
 * handles each band. With no storage, it fills the band with the source's single pixel value;
 * otherwise it walks the storage chunks and passes each one to a subclass processPixels overload.
 * The read and write helpers move values between boxed arrays and the source stream as
 * little-endian bytes, at positions (row * sourceWidth + column) * elementType.
 * DelegatingProcessor wraps the processor so that failures surface as exceptions.
 */
package com.aspose.drawing.internal.imaging;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.Exceptions.OutOfMemoryException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.BufferChunk;
import com.aspose.drawing.internal.buffers.IntBuffer2;
import com.aspose.drawing.internal.buffers.LongBuffer;
import com.aspose.drawing.internal.enums2.ICollection;
import com.aspose.drawing.internal.errors.ImageException;
import com.aspose.drawing.internal.geometry2.BlockRenderer;
import com.aspose.drawing.internal.geometry2.IndexedPixelSource;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RegionRenderer;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.system.Enum;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Iterator;

/**
 * Subclasses supply storePixels and the three processPixels overloads; this base class owns
 * tiling, chunk iteration and stream I/O.
 */
public abstract class PixelBufferProcessor<T extends Number> {
    /**
     * Passed to every ProcessingError created here; when true, an error is thrown as soon as it is
     * constructed instead of being returned.
     */
    protected final boolean throwOnError;
    protected final PixelSource<T> dataSource;
    protected final int elementType;

    /**
     * Only read and written through getRunning and setRunning; nothing in this class checks it.
     */
    private boolean running;

    public PixelBufferProcessor(boolean throwOnError, PixelSource<T> dataSource) {
        this.throwOnError = throwOnError;
        this.dataSource = dataSource;

        // elementType follows the bytes per pixel of the data source: 8 for 64-bit ARGB sources,
        // 4 otherwise. It is one of two TypeHelper.sizeOf results, and every branch below
        // compares against these same values.
        if (dataSource.getElementSize() == TypeHelper.sizeOf(11)) {
            elementType = TypeHelper.sizeOf(11);
        } else {
            elementType = TypeHelper.sizeOf(9);
        }
    }

    /**
     * asConsumer and asProcessor each return a new DelegatingProcessor over this instance, typed
     * as the interface the caller needs.
     */
    public final RegionRenderer asConsumer() {
        return new DelegatingProcessor(this);
    }

    public final PixelDataWriter asProcessor() {
        return new DelegatingProcessor(this);
    }

    public final boolean getRunning() {
        return running;
    }

    public final void setRunning(boolean value) {
        running = value;
    }

    /**
     * Tiles are processed from top to bottom; the first error stops the loop and is returned, and
     * null means every tile succeeded.
     */
    public final ProcessingError processTiles(RectangleInt region, PixelWriter writer) {
        ProcessingError error = null;
        Iterator tileIterator = splitRegion(region, elementType).iterator();
        try {
            RectangleInt tile;
            while (tileIterator.hasNext()) {
                tile = (RectangleInt) tileIterator.next();
                ProcessingError processingError = processRegion(tile, writer);
                if (processingError != null) {
                    error = processingError;
                    break;
                }
            }
        } finally {
            // Runs even when processRegion throws, so a disposable tile iterator is always
            // released.
            if (TypeHelper.isType(tileIterator, Disposable.class)) {
                ((Disposable) tileIterator).dispose();
            }
        }
        return error;
    }

    public abstract void storePixels(RectangleInt region, T[] pixels);

    /**
     * Rewrites rawData in place: IndexedPixelSource maps each value to a palette index, and the
     * value is replaced by that entry's ARGB color.
     */
    protected static void mapPalette(int[] rawData, ColorPalette2 palette) {
        IndexedPixelSource source = new IndexedPixelSource(palette);

        for (int index = 0, len = rawData.length; index < len; index++) {
            rawData[index] = palette.getArgb(source.mapIndex(rawData[index]));
        }
    }

    /**
     * Returns the region unchanged when it fits; otherwise it splits it into full-width bands. For
     * 50000 x 50000 at 4 bytes per pixel, the 2.5e9 pixels overflow int and the 1e10 bytes exceed
     * Integer.MAX_VALUE, so the first pass doubles numparts from 4 to 8. That gives 6250-row bands
     * of 312,500,000 pixels and 1.25e9 bytes, which fit: eight bands and no remainder.
     */
    protected final List<RectangleInt> splitRegion(RectangleInt dirtyRect, int bytesPerPixel) {
        List<RectangleInt> result = new List<RectangleInt>();

        boolean split = false;
        int numpixels = dirtyRect.getWidth() * dirtyRect.getHeight();
        long area = ( long ) dirtyRect.getWidth() * dirtyRect.getHeight() * bytesPerPixel;
        int numparts = MathUtil.min(4, dirtyRect.getHeight());
        int tileHeight = dirtyRect.getHeight();
        int tileWidth = dirtyRect.getWidth();

        // halve the tile height until a tile's pixel and byte counts fit into an int
        while (numpixels < 0 || area > Integer.MAX_VALUE) {
            split = true;
            // numparts is capped at the height, so tileHeight never drops below one row.
            numparts = MathUtil.min(numparts * 2, dirtyRect.getHeight());
            tileHeight = dirtyRect.getHeight() / numparts;
            numpixels = tileWidth * tileHeight;
            area = ( long ) tileWidth * tileHeight * bytesPerPixel;
        }

        if (!split) {
            result.addItem(dirtyRect);
        } else {
            for (int tile = 0; tile < numparts; tile++) {
                result.addItem(new RectangleInt(dirtyRect.getLeft(), dirtyRect.getTop() + tile * tileHeight, tileWidth, tileHeight));
            }

            // Integer division can leave rows below the last full band: a height of 10 split into
            // 4 parts of 2 rows leaves a 2-row remainder band.
            int restHeight = dirtyRect.getHeight() - tileHeight * numparts;

            if (restHeight > 0) {
                result.addItem(new RectangleInt(dirtyRect.getLeft(), dirtyRect.getTop() + tileHeight * numparts, tileWidth, restHeight));
            }
        }

        return result;
    }

    protected final ProcessingError processRegion(RectangleInt region, PixelWriter imagingPaint) {
        int numpixels = region.getWidth() * region.getHeight();
        // A source without storage holds one uniform pixel value, so the region is filled with
        // that value rather than read.
        if (dataSource.hasNoStorage()) {
            if (elementType == 4) {
                processIntPixels(numpixels, region, imagingPaint);
            } else {
                processLongPixels(numpixels, region, imagingPaint);
            }
        } else {
            if (elementType == TypeHelper.sizeOf(9)) {
                IntBuffer2 buffer = (IntBuffer2) dataSource.getStorage();
                // Chunks are processed in order, and the first failing chunk's error is returned at
                // once. The finally block still disposes the chunk iterator; the storage stays.
                Iterator chunkIterator = buffer.getChunks(region, false).iterator();
                try {
                    while (chunkIterator.hasNext()) {
                        BufferChunk chunk = (BufferChunk) chunkIterator.next();
                        // chunk.owner is the chunk's own rectangle, and processPixels renders that
                        // rectangle rather than the whole region.
                        ProcessingError pixelError = processPixels(imagingPaint, chunk.owner, chunk.getIntArray());
                        if (pixelError != null) {
                            return pixelError;
                        }
                    }
                } finally {
                    if (chunkIterator instanceof Disposable) {
                        ((Disposable) chunkIterator).dispose();
                    }
                }
            } else if (elementType == TypeHelper.sizeOf(11)) {
                LongBuffer buffer = (LongBuffer) dataSource.getStorage();
                Iterator chunkIterator = buffer.getChunks(region, false).iterator();
                try {
                    while (chunkIterator.hasNext()) {
                        BufferChunk chunk = (BufferChunk) chunkIterator.next();
                        ProcessingError pixelError = processPixels(imagingPaint, chunk.owner, chunk.getLongArray());
                        if (pixelError != null) {
                            return pixelError;
                        }
                    }
                } finally {
                    if (chunkIterator instanceof Disposable) {
                        ((Disposable) chunkIterator).dispose();
                    }
                }
            }
        }
        return null;
    }

    protected abstract ProcessingError processPixels(PixelWriter imagingPaint, RectangleInt region, ICollection rgbValues);

    protected abstract ProcessingError processPixels(PixelWriter imagingPaint, RectangleInt region, long[] rgbValues);

    protected abstract ProcessingError processPixels(PixelWriter imagingPaint, RectangleInt region, int[] rgbValues);

    /**
     * len counts bytes, not elements. Writing starts at offset * bytesPerPixel * elementType and
     * proceeds in pieces of at most 1 MiB; that size is a multiple of both element sizes, so no
     * element straddles two pieces.
     */
    protected final void writeBlock(T[] values, int len, int offset, int bytesPerPixel) {
        final int bufSize = MathUtil.min(1024 * 1024, len);
        byte[] buffer = new byte[bufSize];

        long pos = ( long ) offset * bytesPerPixel * elementType;
        dataSource.getSource().seek(pos, 0);
        int bytesWritten = 0;
        while (len > 0) {
            int bytesToWrite = MathUtil.min(bufSize, len);
            copyToBytes(values, bytesWritten, buffer, bytesToWrite);
            dataSource.getSource().write(buffer, 0, bytesToWrite);
            bytesWritten += bytesToWrite;
            len -= bytesToWrite;
        }
    }

    /**
     * values holds width * height elements row by row, and each row's bytes go to ((y + row) *
     * sourceWidth + x) * elementType; in a 100-wide source with x 10, y 5 and 4-byte elements, row
     * 2 starts at byte (7 * 100 + 10) * 4 = 2840.
     */
    protected final void writeRows(T[] values, int x, int y, int width, int height) {
        byte[] buffer = new byte[width * elementType];
        for (int row = 0; row < height; row++) {
            // The second argument is a byte offset into values: row * width elements times
            // elementType.
            copyToBytes(values, row * width * elementType, buffer, buffer.length);
            long pos = (( long ) (y + row) * dataSource.getWidth() + x) * elementType;
            dataSource.getSource().seek(pos, 0);
            dataSource.getSource().write(buffer, 0, buffer.length);
        }
    }

    /**
     * Mirror of writeBlock: reads len bytes starting at offset * bytesPerPixel * elementType. A
     * short read stores an error in imageError[0] and stops, leaving later values untouched; with
     * throwOnError set, the ProcessingError constructor throws instead.
     */
    protected final void readBlock(T[] values, int len, int offset, int bytesPerPixel, ProcessingError[] imageError) {
        final int bufSize = MathUtil.min(1024 * 1024, len);
        byte[] buffer = new byte[bufSize];

        long pos = ( long ) offset * bytesPerPixel * elementType;
        dataSource.getSource().seek(pos, 0);
        int bytesRead = 0;
        while (len > 0) {
            int bytesToRead = MathUtil.min(bufSize, len);
            if (dataSource.getSource().read(buffer, 0, bytesToRead) != bytesToRead) {
                imageError[0] = new ProcessingError("Cannot read the cached color data. Cannot continue execution.", ProcessingError.ErrorKind.imageError, throwOnError);
                break;
            }
            copyFromBytes(buffer, values, bytesRead, bytesToRead);
            bytesRead += bytesToRead;
            len -= bytesToRead;
        }
    }

    /**
     * Seeks once per row; the first row that comes back short records the error and ends the loop,
     * so the rows after it keep their previous values.
     */
    protected final void readRows(T[] values, int x, int y, int width, int height, ProcessingError[] imageError) {
        byte[] buffer = new byte[width * elementType];
        for (int row = 0; row < height; row++) {
            long pos = (( long ) (y + row) * dataSource.getWidth() + x) * elementType;
            dataSource.getSource().seek(pos, 0);
            final int bytesRead = dataSource.getSource().read(buffer, 0, buffer.length);
            if (bytesRead != buffer.length) {
                imageError[0] = new ProcessingError("Cannot read the cached color data. Cannot continue execution.", ProcessingError.ErrorKind.imageError, throwOnError);
                break;
            }
            // copy to output array
            copyFromBytes(buffer, values, row * width * elementType, buffer.length);
        }
    }

    /**
     * Emits count bytes, low byte first, starting at byte srcByte of the element sequence; with
     * 4-byte elements, 0x11223344 becomes 44 33 22 11, and count need not cover whole elements.
     */
    private void copyToBytes(T[] src, int srcByte, byte[] dst, int count) {
        for (int i = 0; i < count; i++) {
            int b = srcByte + i;
            long v = src[b / elementType].longValue();
            dst[i] = (byte) (v >>> ((b % elementType) * 8));
        }
    }

    @SuppressWarnings("unchecked")
    private void copyFromBytes(byte[] src, T[] dst, int dstByte, int count) {
        // Only whole elements are rebuilt, and trailing bytes short of elementType are ignored;
        // bytes are combined from the highest index down, which inverts copyToBytes.
        for (int i = 0; i + elementType <= count; i += elementType) {
            long v = 0;
            for (int k = elementType - 1; k >= 0; k--) {
                v = (v << 8) | (src[i + k] & 0xFF);
            }
            // The boxed type follows elementType: Long for 8-byte elements and Integer for any
            // other size.
            dst[(dstByte + i) / elementType] = (T) (elementType == 8 ? (Number) Long.valueOf(v) : (Number) Integer.valueOf((int) v));
        }
    }

    /**
     * Fills a region-sized long array with the source's single pixel value and renders it through
     * the writer's BlockRenderer view. A zero value with no palette leaves the zero-filled array
     * as is, and no palette mapping is applied to 64-bit values.
     */
    private void processLongPixels(int numpixels, RectangleInt region, PixelWriter imagingPaint) {
        if (dataSource.getPixelValue() instanceof Long) {
            long color = dataSource.getPixelValue().longValue();
            long[] data = new long[numpixels];

            if ((color != 0 || dataSource.getValue() != null)) {
                long clr = color;

                for (int i = 0, len = data.length; i < len; i++) {
                    data[i] = clr;
                }
            }

            TypeHelper.asType(imagingPaint, BlockRenderer.class).renderBlocks(region, data, region.getLocation(),
                    new IntPoint(region.getRight(), region.getBottom()));
        } else {
            throw new ArgumentException("Wrong call of ProcessPixels64 when type is " + dataSource.getPixelValue().getClass().getName());
        }
    }

    /**
     * 32-bit counterpart: with a palette, the single value is mapped to ARGB once and then copied
     * into every pixel, instead of mapping each pixel separately.
     */
    private void processIntPixels(int numpixels, RectangleInt region, PixelWriter imagingPaint) {
        if (dataSource.getPixelValue() instanceof Integer) {
            int color = dataSource.getPixelValue().intValue();
            int[] data = new int[numpixels];

            if ((color != 0 || dataSource.getValue() != null)) {
                int clr = color;

                if (dataSource.getValue() != null) {
                    int[] arr = new int[]{clr};
                    mapPalette(arr, dataSource.getValue());
                    clr = arr[0];
                }

                for (int i = 0, len = data.length; i < len; i++) {
                    data[i] = clr;
                }
            }

            imagingPaint.write(region, data, region.getLocation(),
                    new IntPoint(region.getRight(), region.getBottom()));
        } else {
            throw new ArgumentException("Wrong call of ProcessPixels32 when type is " + dataSource.getPixelValue().getClass().getName());
        }
    }

    /**
     * Reports itself as not ready and supports only clip and writePixels; both run processTiles
     * and turn a returned error into an exception.
     */
    protected static class DelegatingProcessor implements PixelDataWriter, RegionRenderer {
        private final PixelBufferProcessor<?> processor;

        public DelegatingProcessor(PixelBufferProcessor<?> processor) {
            this.processor = processor;
        }

        @Override
        public final boolean isReady() {
            return false;
        }

        @Override
        public final ImageCreateOptions getPaint() {
            throw new NotSupportedException();
        }

        @Override
        public final void render(RectangleInt region, ImageCreateOptions paint, ImageRenderer iterator) {
            throw new NotSupportedException();
        }

        @Override
        public final void clip(RectangleInt region, PixelWriter paint) {
            ProcessingError error = processor.processTiles(region, paint);
            if (error != null) {
                error.throwError();
            }
        }

        @Override
        public final void writePixels(RectangleInt region, BlockRenderer paint) {
            ProcessingError error = processor.processTiles(region, paint);
            if (error != null) {
                error.throwError();
            }
        }
    }

    /**
     * Carries a message and an ErrorKind value; throwError raises ImageException for imageError
     * and OutOfMemoryException for any other kind.
     */
    public static class ProcessingError {
        public static final class ErrorKind extends Enum {
            public static final int outOfMemory = 0;
            public static final int imageError = 1;

            static {
                register(new Enum.SimpleEnum(ErrorKind.class, Integer.class) {
                    {
                        // Display names for the two kind constants; the registered values 0 and 1
                        // match the int fields above.
                        addConstant("OutOfMemoryException", 0L);
                        addConstant("ImageException", 1L);
                    }
                });
            }

            private ErrorKind() {
            }
        }

        private final String message;
        private final int kind;

        public ProcessingError(String message, int kind, boolean throwOnError) {
            this.message = message;
            this.kind = kind;
            // With throwOnError set, construction throws immediately, so the only instances
            // callers receive are those built with throwOnError false.
            if (throwOnError) {
                throwError();
            }
        }

        public final void throwError() {
            if (kind == ErrorKind.imageError) {
                throw new ImageException(message);
            } else
                throw new OutOfMemoryException(message);
        }
    }
}
