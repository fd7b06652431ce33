/*
 * Decodes the pixel rows of a PNG image from its compressed data chunks and hands them, converted
 * when needed, to a rendering target. The constructor joins the data of every chunk into one
 * buffer taken from tempStorage, and each PredictiveReader reads that buffer through its own
 * stream. clip records a flush row, picks or creates a cached reader per pixel writer when the
 * compression-method byte is 0, builds a color decoder and calls render. render wraps the target
 * in a converting writer when the source and destination color models differ, then decodes either
 * rows in order or seven interlace passes. Cached readers and their flush rows live in two maps
 * guarded by syncLock; a reader is dropped once a decoded rectangle reaches its flush row, and
 * disposal releases all readers and the buffer.
 */
package com.aspose.drawing.internal.pngdecoder;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.Exceptions.OverflowException;
import com.aspose.drawing.internal.buffers.BufferChunk;
import com.aspose.drawing.internal.buffers.BufferStream;
import com.aspose.drawing.internal.buffers.ByteBuffer2;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.threadstate.CancellationState;
import com.aspose.drawing.internal.threadstate.DefaultCancellationState;
import com.aspose.drawing.internal.pixelconvert.ConverterRegistry;
import com.aspose.drawing.internal.pixelconvert.PixelConverter;
import com.aspose.drawing.internal.errors.ImageLoadException;
import com.aspose.drawing.internal.errors.OperationInterruptedException;
import com.aspose.drawing.internal.errors.TiffReadException;
import com.aspose.drawing.internal.errors.ImageFormatException;
import com.aspose.drawing.internal.imaging2.ColorModel;
import com.aspose.drawing.internal.imaging2.ColorPalette3;
import com.aspose.drawing.internal.imaging2.Compression;
import com.aspose.drawing.internal.imaging2.DisposableBase;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RegionRenderer;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.imaging2.Size2;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.png.chunks.CompressedDataChunk;
import com.aspose.drawing.internal.pixelcodec.AbstractDecoder;
import com.aspose.drawing.internal.pixelcodec.GrayAlphaDecoder;
import com.aspose.drawing.internal.pixelcodec.GrayDecoder;
import com.aspose.drawing.internal.pixelcodec.PaletteDecoder;
import com.aspose.drawing.internal.pixelcodec.RgbDecoder;
import com.aspose.drawing.internal.pixelcodec.RgbaDecoder;
import com.aspose.drawing.internal.unpack.DecoderFactory;
import com.aspose.drawing.internal.png.PngColorType;
import com.aspose.drawing.internal.png.PngImageInfo;
import com.aspose.drawing.internal.pngutil.InterlaceMath;
import com.aspose.drawing.internal.pngread.ConvertingWriter;
import com.aspose.drawing.internal.pngread.PredictiveContext;
import com.aspose.drawing.internal.pngread.PredictiveReader;
import com.aspose.drawing.internal.geometry2.BitCopy;
import com.aspose.drawing.internal.geometry2.BlockRenderer;
import com.aspose.drawing.internal.geometry2.IntPixelLoader;
import com.aspose.drawing.internal.geometry2.LongPixelLoader;
import com.aspose.drawing.internal.geometry2.PartialProcessor;
import com.aspose.drawing.internal.geometry2.ResourceReleaser;
import com.aspose.drawing.internal.geometry2.StreamCache2;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.system.collections.Generic.Dictionary;
import com.aspose.drawing.system.collections.Generic.KeyValuePair;
import com.aspose.drawing.system.collections.Generic.List;
import com.aspose.drawing.system.io.Stream;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 Decodes PNG pixel data collected from the compressed data chunks.
*/
public class PngDecoder extends DisposableBase implements RegionRenderer {
    /**
     * Source description built once from the header; getPaint returns it and render reads its
     * filter as the source color model.
     */
    private final PredictiveContext frameInfo;
    private PngImageInfo header;
    /**
     * May be null; render then passes null state and depth 0 to the converter, and it is also
     * handed to every draw and to progress processing.
     */
    private final RenderContext transparency;
    /**
     * Concatenated compressed data of all chunks; each reader wraps it in its own BufferStream, so
     * readers share the bytes but keep separate positions.
     */
    private final ByteBuffer2 pixelStream;
    /**
     * Guards readerCache and flushThresholds, which clip, decodeRows and disposeReaders touch
     * together.
     */
    private final Object syncLock = new Object();
    /**
     * One reader per pixel writer, so repeated clip calls for the same writer continue from where
     * the previous read stopped instead of restarting the stream.
     */
    private final Dictionary<PixelWriter, PredictiveReader> readerCache = new Dictionary<>();
    /**
     * Bottom row per cached reader; decodeRows disposes the reader once a decoded rectangle
     * reaches this row.
     */
    private final Map<PredictiveReader, Integer> flushThresholds = new HashMap<>();
    /**
     * Supplies the concatenated buffer and interlace buffers; a positive effective limit also
     * turns on strip decoding and processor collection.
     */
    private final MemoryScope tempStorage;
    /**
     * Fallback flush row used when a reader has no entry in flushThresholds; -1 until clip first
     * runs, and each clip call overwrites it.
     */
    private int flushThreshold = -1;

    public PngDecoder(PngImageInfo header, List<CompressedDataChunk> chunks, RenderContext transparency,
                      MemoryScope tempStorage) {
        // Must run first, because createFrameInfo below reads the header.
        setHeader(header);
        this.transparency = transparency;
        this.tempStorage = tempStorage;
        frameInfo = createFrameInfo();
        // First pass only sums the data lengths, each cast to int, to size the buffer; for example
        // chunks of 8192 and 100 bytes give an 8292-byte buffer.
        int totalLength = 0;
        Iterator<CompressedDataChunk> lengthEnumerator = chunks.iterator();
        try {
            while (lengthEnumerator.hasNext()) {
                totalLength += (int) lengthEnumerator.next().getDataLength();
            }
        } finally {
            // The iterator is released only when it is Disposable.
            if (TypeHelper.is(lengthEnumerator, Disposable.class)) {
                ((Disposable) lengthEnumerator).dispose();
            }
        }

        // copy all compressed chunks into one contiguous buffer
        pixelStream = this.tempStorage.allocateByteBuffer((long) totalLength);
        // Writes go through a stream over pixelStream so the output position tracks where the next
        // chunk is appended.
        BufferStream output = new BufferStream(pixelStream);
        try {
            output.setPosition(0L);
            Iterator<CompressedDataChunk> chunkEnumerator = chunks.iterator();
            try {
                while (chunkEnumerator.hasNext()) {
                    CompressedDataChunk chunk = chunkEnumerator.next();
                    // Each chunk's data starts at its own offset, so its stream is positioned
                    // there before copying exactly getDataLength bytes. Chunks are appended in list
                    // order.
                    chunk.getStream().setPosition(chunk.getStreamIndex());
                    // copyRangeFrom returns the number of bytes copied, which advances the output
                    // position; after an 8192-byte chunk the next chunk starts at offset 8192.
                    output.setPosition(output.getPosition()
                            + pixelStream.copyRangeFrom(chunk.getStream(), output.getPosition(), chunk.getDataLength()));
                }
            } finally {
                ((Disposable) chunkEnumerator).dispose();
            }
        } finally {
            // Only the writing stream is released here; pixelStream stays owned by the decoder
            // until onDisposed.
            output.dispose();
        }
    }

    /**
     * Draws decoded rows onto the target, one sub-rectangle at a time, from a block of
     * full-image-width rows that starts at the top row of clipRect.
     */
    private static class PngRowCopier implements ResourceReleaser {
        private final byte[] pixelData;
        /**
         * The copier keeps its own rectangle, filled from the caller's in the constructor, to
         * locate rows inside pixelData.
         */
        private final RectangleInt clipRect = new RectangleInt();
        private final PngImageInfo header;
        private final RenderContext transparency;
        private final ImageRenderer target;
        private final MemoryScope tempStorage;

        public PngRowCopier(byte[] data, RectangleInt clipRect, PngImageInfo header, RenderContext transparency,
                             ImageRenderer target, MemoryScope tempStorage) {
            this.pixelData = data;
            clipRect.copyTo(this.clipRect);
            this.header = header;
            this.transparency = transparency;
            this.target = target;
            this.tempStorage = tempStorage;
        }

        @Override
        public void release(RectangleInt chunkRect) {
            // Full image width and height, used to detect a rectangle that covers the whole image.
            int cols = (int) (header.getWidth() & 0xFFFFFFFFL);
            int rows = (int) (header.getHeight() & 0xFFFFFFFFL);

            int height = chunkRect.getHeight();
            // When the rectangle is the whole image, pixelData already has the target layout and
            // is drawn without copying.
            if (height == rows && chunkRect.getWidth() == cols && chunkRect.getLeft() == 0 && chunkRect.getTop() == 0) {
                target.drawImageWithOptions(chunkRect, pixelData, new IntPoint(chunkRect.getLeft(), chunkRect.getTop()),
                        new IntPoint(chunkRect.getRight(), chunkRect.getBottom()), transparency);
            } else {
                // Otherwise each row's slice is copied into a compact buffer; with 3 bytes per
                // pixel, width 100, left 10, top 20, clip top 16 and width 50, the source starts
                // at 4*300+30=1230 and each row copies 150 bytes.
                byte[] temp = new byte[height * header.getBytesPerRow(chunkRect.getWidth())];
                int srcRow = header.getBytesPerRow(cols);
                int dstRow = header.getBytesPerRow(chunkRect.getWidth());
                // Row offset is counted from the clip top because pixelData begins there; the left
                // edge's byte offset is the row size of that many pixels.
                int srcOffset = (chunkRect.getTop() - clipRect.getTop()) * srcRow + header.getBytesPerRow(chunkRect.getLeft());
                int dstOffset = 0;
                for (int i = 0; i < height; ++i) {
                    System.arraycopy(pixelData, srcOffset, temp, dstOffset, dstRow);
                    srcOffset += srcRow;
                    dstOffset += dstRow;
                }

                target.drawImageWithOptions(chunkRect, temp, new IntPoint(chunkRect.getLeft(), chunkRect.getTop()),
                        new IntPoint(chunkRect.getRight(), chunkRect.getBottom()), transparency);
            }

            // Processors are collected only when a memory limit is in effect, after each drawn
            // part.
            if (tempStorage.getEffectiveLimit() > 0)
                tempStorage.collectProcessors();
        }
    }

    /**
     * Scatters one decoded pass row of whole-byte pixels into its image columns within the
     * destination buffer, skipping columns outside the clip.
     */
    private static void copyPixelsToStream(int blockSize, int level, int offset, int pixelSize, int streamStart, RectangleInt clipRect,
                                           byte[] pixelData, ByteStreamCollection buffer) {
        int firstLine = clipRect.getLeftEdge();
        int lastLine = clipRect.getRight();
        for (int passPixel = 0; passPixel < blockSize; passPixel++) {
            // Pass column to image column; with level 3 and offset 4, pass pixel 2 lands on column
            // 20, and with a clip left of 16 it goes to destination pixel 4.
            int pixel = (passPixel << level) + offset;
            if (pixel < firstLine || pixel >= lastLine)
                continue;

            // The destination index is relative to the clip's left edge and shifted by
            // streamStart, the byte offset of this row.
            ByteBuffer2.copyFromArray(pixelData, (long) (passPixel) * pixelSize,
                    buffer, streamStart + (long) (pixel - firstLine) * pixelSize, pixelSize);
        }
    }

    /**
     * Same column scatter as copyPixelsToStream, but into a single row stream, so positions are
     * relative to that row's start.
     */
    private static void copyPixelsToRandomAccess(int blockSize, int level, int offset, int pixelSize,
                                                  RectangleInt clipRect, byte[] pixelData, OffsetStream buffer) {
        int lastLine = clipRect.getRight();
        int firstLine = clipRect.getLeftEdge();
        for (int passPixel = 0; passPixel < blockSize; passPixel++) {
            int pixel = (passPixel << level) + offset;
            if (pixel < firstLine || pixel >= lastLine)
                continue;

            buffer.setPosition((long) (pixel - firstLine) * pixelSize);
            buffer.write(pixelData, passPixel * pixelSize, pixelSize);
        }
    }

    /**
     * Bit-level variant for depths other than 8: source and destination offsets are counted in
     * bits, and streamStart is already a bit offset.
     */
    private static void copyBitsToStream(int blockSize, int level, int offset, int bitsPerPixel, int streamStart,
                                         RectangleInt clipRect, byte[] pixelData, ByteStreamCollection buffer) {
        int firstLine = clipRect.getLeftEdge();
        int lastLine = clipRect.getRight();
        for (int passPixel = 0; passPixel < blockSize; passPixel++) {
            int pixel = (passPixel << level) + offset;
            if (pixel < firstLine || pixel >= lastLine)
                continue;

            BitCopy.copyBitsToStream(pixelData, passPixel * bitsPerPixel,
                    buffer, streamStart + (pixel - firstLine) * bitsPerPixel, bitsPerPixel);
        }
    }

    /**
     * Writes sub-byte or multi-byte pixels into a row stream by read-modify-write, because a pixel
     * can share its bytes with neighbouring pixels.
     */
    private static void copyBitsToRandomAccess(int blockSize, int level, int offset, int bitsPerPixel, RectangleInt clipRect,
                                               byte[] pixelData, OffsetStream buffer) {
        // Large enough for the bytes one pixel can touch plus one extra byte.
        byte[] temp = new byte[1 + (bitsPerPixel + 7) / 8];
        int lastLine = clipRect.getRight();
        int firstLine = clipRect.getLeftEdge();
        for (int passPixel = 0; passPixel < blockSize; passPixel++) {
            int pixel = (passPixel << level) + offset;
            if (pixel < firstLine || pixel >= lastLine)
                continue;

            int sourceOffset = passPixel * bitsPerPixel;
            int destinationOffset = (pixel - firstLine) * bitsPerPixel;
            int dstBytes = destinationOffset + bitsPerPixel;

            // With 2 bits per pixel and destination pixel 5, the bit offset is 10, so byte 1 is
            // the first byte read and read is (12+7)/8-1+1=2 bytes.
            int dstArrayIdx = (destinationOffset / 8);
            int read = ((dstBytes + 7) / 8) - dstArrayIdx + 1;
            buffer.setPosition(dstArrayIdx);
            // Existing bytes are loaded first so that bits of neighbouring pixels survive the
            // copy.
            buffer.read(temp, 0, read);

            // The pixel's bits are placed at bit destinationOffset%8 inside the loaded bytes, then
            // the same range is written back.
            BitCopy.copyBits(pixelData, sourceOffset, temp, destinationOffset % 8, bitsPerPixel);
            buffer.setPosition(dstArrayIdx);
            buffer.write(temp, 0, read);
        }
    }

    /**
     Gets the image header

     @return Image header
    */
    public PngImageInfo getHeader() {
        return this.header;
    }

    /**
     Gets a value indicating whether [is ready].

     @return The is ready.
    */
    @Override
    public boolean isReady() {
        return false;
    }

    /**
     Gets the paint.

     @return The paint.
    */
    @Override
    public ImageCreateOptions getPaint() {
        // The same instance is returned on every call.
        return frameInfo;
    }

    @Override
    public void clip(RectangleInt clipRect, PixelWriter pixelLoader) {
        // The flush row is the bottom of the loader's bounds for int or long pixel loaders,
        // otherwise the image height, so a cached reader lives until its last requested row.
        IntPixelLoader intPixelLoader = TypeHelper.as(pixelLoader, IntPixelLoader.class);
        int threshold;
        if (intPixelLoader != null) {
            threshold = intPixelLoader.getBounds().getBottom();
        } else {
            LongPixelLoader longPixelLoader = TypeHelper.as(pixelLoader, LongPixelLoader.class);
            if (longPixelLoader != null) {
                threshold = longPixelLoader.getBounds().getBottom();
            } else {
                threshold = (int)(header.getHeight() & 0xFFFFFFFF);
            }
        }
        // Kept as the fallback for readers without their own entry; each clip call replaces it.
        flushThreshold = threshold;

        // A fresh context per call, so attaching a reader does not change frameInfo.
        PredictiveContext fi = createFrameInfo();

        // Only compression-method value 0 uses cached readers; value 1 decodes through a reader
        // that decodeInterlaced creates and disposes itself.
        if ((header.getCompressionMethod() & 0xff) == 0) {
            PredictiveReader p;
            // Lookup, insert and threshold update happen under one lock so two calls for the same
            // writer share one reader.
            synchronized (syncLock) {
                if (!this.readerCache.containsKey(pixelLoader)) {
                    p = createReader();
                    this.readerCache.addItem(pixelLoader, p);
                } else {
                    p = this.readerCache.get_Item(pixelLoader);
                }
                flushThresholds.put(p, threshold);
            }

            fi.setReader(p);
        }

        // The color decoder receives decoded samples for the chosen color type and writes them to
        // pixelLoader.
        AbstractDecoder cm = this.createColorModel(pixelLoader);

        int bitDepth = header.getBitDepth() & 0xff;
        // 8-bit samples, or 16-bit samples for a BlockRenderer loader, go straight to the color
        // decoder; other depths are wrapped by DecoderFactory, which is told whether the image is
        // indexed.
        if (bitDepth == 8 || (bitDepth == 16 && TypeHelper.isInstance(pixelLoader, BlockRenderer.class))) {
            this.render(clipRect, fi, cm);
        } else {
            this.render(clipRect, fi, DecoderFactory.create(bitDepth, header.getColorType() == PngColorType.IndexedColor, cm));
        }
    }

    /**
     * Maps each PNG color type to its sample decoder; the palette decoder also receives the color
     * space, and any other type throws ImageFormatException.
     */
    private AbstractDecoder createColorModel(PixelWriter pixelLoader) {
        switch (header.getColorType()) {
            case PngColorType.Grayscale:
                return new GrayDecoder(pixelLoader, header);
            case PngColorType.Truecolor:
                return new RgbDecoder(pixelLoader, header);
            case PngColorType.IndexedColor:
                return new PaletteDecoder(pixelLoader, header.getColorSpace(), header);
            case PngColorType.GrayscaleWithAlpha:
                return new GrayAlphaDecoder(pixelLoader, header);
            case PngColorType.TruecolorWithAlpha:
                return new RgbaDecoder(pixelLoader, header);
            default:
                throw new ImageFormatException("Unsupported color mode.", new ArgumentOutOfRangeException("Unsupported color mode."));
        }
    }

    @Override
    public void render(RectangleInt rectToRead, ImageCreateOptions destinationData, ImageRenderer imageLoader) {
        // The source side is always this decoder's own frame info, never destinationData.
        ImageCreateOptions sourceSettings = this.getPaint();

        // This header byte selects the decode path below: 0 decodes rows in order, 1 decodes seven
        // interlace passes, anything else throws.
        byte interlaceMethod = header.getCompressionMethod();
        PngImageInfo colorMode = header;
        ColorModel sourceColorModel = sourceSettings.getFilter();
        ColorModel destinationColorModel = destinationData.getFilter();
        ImageRenderer converter;

        // check if conversion is needed
        if (sourceColorModel.getColorType() == destinationColorModel.getColorType()
                && sourceColorModel.getBitsPerPixel() == destinationColorModel.getBitsPerPixel()
                && sourceColorModel.getComponentCount() == destinationColorModel.getComponentCount()) {
            // same color models
            converter = imageLoader;
        } else {
            // Transparency state and depth are forwarded only when a context exists; otherwise
            // null and 0.
            Object rawTransparency = null;
            int transparencyByteDepth = 0;
            if (transparency != null) {
                rawTransparency = transparency.getState();
                transparencyByteDepth = transparency.getDepth();
            }

            // The converter reads source rows of full image width and the rectangle's height, and
            // writes destination rows of rect width times destination bits per pixel over 8, for
            // example 100 pixels at 32 bits give 400 bytes.
            PixelConverter pixelSource = ConverterRegistry.convert(
                    (int) (this.header.getWidth() & 0xFFFFFFFF),
                    rectToRead.getHeight(),
                    header.getBytesPerRow((int) (header.getWidth() & 0xFFFFFFFF)),
                    colorMode.getColorSpace(),
                    sourceColorModel,
                    rectToRead,
                    destinationData.getPixelFormat(),
                    destinationColorModel,
                    rectToRead.getWidth() * destinationColorModel.getBitsPerPixel() / 8,
                    destinationData.getWidth(),
                    destinationData.getColorPalette(),
                    destinationData.getCompression(),
                    destinationData.getHeight(), rawTransparency, transparencyByteDepth);
            // Decoded rows pass through the converter before reaching imageLoader.
            converter = new ConvertingWriter(pixelSource, imageLoader);
        }

        switch (interlaceMethod) {
            case 0:
                // Reuses the reader that clip attached when destinationData carries one; otherwise
                // a new reader starts at the beginning of the data.
                PredictiveContext predictiveFrameInfo = TypeHelper.as(destinationData, PredictiveContext.class);
                this.decodeRect(rectToRead, converter,
                        predictiveFrameInfo != null && predictiveFrameInfo.getReader() != null ? predictiveFrameInfo.getReader() : createReader());
                break;
            case 1:
                // The first attempt buffers the whole rectangle in one block; after an
                // OutOfMemoryError it is retried with per-row stream caches, and a further failure
                // on two such attempts throws TiffReadException carrying the last error.
                try {
                    this.decodeInterlaced(rectToRead, converter, false);
                } catch (OutOfMemoryError ex) {
                    try {
                        this.decodeInterlaced(rectToRead, converter, true);
                    } catch (OutOfMemoryError ex1) {
                        try {
                            this.decodeInterlaced(rectToRead, converter, true);
                        } catch (OutOfMemoryError ex2) {
                            throw new TiffReadException("PNG decoder out of memory.", ex2);
                        }
                    }
                }
                break;
            default:
                throw new TiffReadException(
                        StringFormatter.format("This interlace {0} method is not supported yet.",
                                new Object[]{Byte.valueOf(header.getCompressionMethod())}), new NotSupportedException());
        }
    }

    @Override
    protected void onDisposed() {
        // Readers wrap streams over pixelStream, so all of them are disposed and dropped before
        // the buffer itself is released.
        this.disposeReaders(null);
        this.pixelStream.dispose();
        super.onDisposed();
    }

    /**
     * Each reader gets its own stream over the shared buffer, so several readers can read
     * independently.
     */
    private PredictiveReader createReader() {
        Stream newReader = new BufferStream(this.pixelStream);
        // Seeks from the start past the first two bytes of the concatenated data, the zlib stream
        // header in PNG image data, so reading begins at the deflate data.
        newReader.seek(2L, 0);
        return new PredictiveReader(newReader, this.header);
    }

    /**
     * Returns the decompressed size of the rows of rect, counting one filter byte per row; int
     * arithmetic can overflow to a negative value, which decodeRows rejects.
     */
    private int getBufferSize(RectangleInt rect) {
        PngImageInfo header = this.header;
        int bufferSize;
        int cols = (int) (header.getWidth() & 0xFFFFFFFF);
        int rows = rect.getHeight();
        if ((header.getCompressionMethod() & 0xff) == 0) {
            // Rows of full image width; for width 100 at 3 bytes per pixel and 10 rows this is
            // 10*(300+1)=3010 bytes.
            bufferSize = rows * (this.header.getBytesPerRow(cols) + 1);
        } else if ((header.getCompressionMethod() & 0xff) == 1) {
            bufferSize = 0;
            // For interlaced data the size is summed over the seven passes, each with its own row
            // count and row width from InterlaceMath.
            for (int i = 0; i < 7; i++) {
                int subRows = InterlaceMath.countX(cols, i);
                int mod = InterlaceMath.countY(rows, i);
                bufferSize += mod * (this.header.getBytesPerRow(subRows) + 1);
            }
        } else {
            throw new TiffReadException("Interlace not supported.", new ImageFormatException(
                    StringFormatter.format("Interlace {0} method is not supported.",
                            new Object[]{Byte.valueOf(header.getCompressionMethod())})));
        }

        return bufferSize;
    }

    private void setHeader(PngImageInfo value) {
        this.header = value;
    }

    // Disposes the given reader and drops it from the cache, or disposes all cached readers when none is given
    private void disposeReaders(PredictiveReader skip) {
        synchronized (syncLock) {
            Iterator<KeyValuePair<PixelWriter, PredictiveReader>> cacheEnumerator = readerCache.iterator();
            try {
                // With a given reader, only its first matching entry is removed, and iteration
                // stops right after the removal.
                if (skip != null) {
                    while (cacheEnumerator.hasNext()) {
                        KeyValuePair<PixelWriter, PredictiveReader> val = cacheEnumerator.next();
                        if (val.getValue() == skip) {
                            readerCache.removeItemByKey(val.getKey());
                            break;
                        }
                    }
                } else {
                    // Without a given reader every cached reader is disposed; the map is cleared
                    // only after iteration ends.
                    while (cacheEnumerator.hasNext()) {
                        KeyValuePair<PixelWriter, PredictiveReader> reader = cacheEnumerator.next();
                        reader.getValue().dispose();
                    }
                }
            } finally {
                if (TypeHelper.is(cacheEnumerator, Disposable.class)) {
                    ((Disposable) cacheEnumerator).dispose();
                }
            }

            // The given reader is disposed and its threshold dropped even when it was not found in
            // the cache.
            if (skip != null)
                skip.dispose();
            else
                readerCache.clear();
            if (skip != null)
                flushThresholds.remove(skip);
            else
                flushThresholds.clear();
        }
    }

    /**
     * Builds a fresh source description from the header: no compression, height 0, no palette,
     * depth set to the byte size of one full-width row.
     */
    private PredictiveContext createFrameInfo() {
        PngImageInfo header = this.header;
        PredictiveContext fi = new PredictiveContext();
        fi.setPixelFormat(header.getColorSpace());
        fi.setCompression((Compression) null);
        fi.setHeight(0);
        fi.setColorPalette((ColorPalette3) null);
        fi.setDepth(this.header.getBytesPerRow((int) (this.header.getWidth() & 0xFFFFFFFF)));
        // The filter carries the bit depth for every color type except indexed; an unknown type
        // throws ImageFormatException.
        int bitDepth = this.header.getBitDepth() & 0xff;
        switch (header.getColorType()) {
            case PngColorType.Grayscale:
                fi.setFilter(ColorModel.gray(bitDepth));
                break;

            case PngColorType.Truecolor:
                fi.setFilter(ColorModel.rgb(bitDepth));
                break;

            case PngColorType.IndexedColor:
                fi.setFilter(ColorModel.indexed());
                break;

            case PngColorType.GrayscaleWithAlpha:
                fi.setFilter(ColorModel.grayscaleAlpha(bitDepth));
                break;

            case PngColorType.TruecolorWithAlpha:
                fi.setFilter(ColorModel.rgba(bitDepth));
                break;

            default:
                throw new ImageFormatException("Unsupported color mode.", new ArgumentOutOfRangeException("Unsupported color mode."));
        }

        return fi;
    }

    /**
     Decode rectangular region

     @param rect Rectangle to decode
     @param imageLoader Pixel callback
     @param deflate Deflate decoder
    */
    private void decodeRect(RectangleInt rect, ImageRenderer imageLoader, PredictiveReader deflate) {
        // Stays true unless decoding completes, so the finally block rolls back on any exception
        // not caught below.
        boolean tryAdapterOnFailure = true;
        // Compared with the rectangle's pixel count, not bytes; a 1000 by 200 rectangle (200000
        // pixels) exceeds it.
        final int chunkSize = 85 * 1024;
        int expectedBufferSize = rect.getWidth() * rect.getHeight();

        int width = (int) this.header.getWidth();
        int height = (int) this.header.getHeight();

        // The reader's starting position lets rollback tell whether it was already consumed.
        final long initialPosition = deflate.position();
        Runnable rollback = new Runnable() {
            @Override
            public void run() {
                // A reader that moved is disposed and dropped from the cache, so the next clip for
                // that writer creates a fresh one instead of one left mid-stream.
                if (deflate.position() != initialPosition)
                    disposeReaders(deflate);
            }
        };

        try {
            // Sized over the whole image and passed to every readFilteredRows call as the total
            // buffer size.
            int bufferSize = this.getBufferSize(new RectangleInt(0, 0, width, height));

            // Strips are used only under a memory limit; for a 1000 by 200 rectangle the strip
            // size is 87040/1000=87, giving strips of 87, 87 and 26 rows.
            if (this.tempStorage.getEffectiveLimit() > 0 && expectedBufferSize > chunkSize) {
                // at least one row per strip, so the loop always advances
                int stripSize = Math.max(1, chunkSize / rect.getWidth());
                int stripStart = 0;
                while (stripStart < rect.getHeight()) {
                    // The last strip is shortened so it ends at the rectangle's bottom.
                    if (stripSize + stripStart > rect.getHeight()) {
                        stripSize = rect.getHeight() - stripStart;
                    }

                    RectangleInt strip = new RectangleInt(rect.getLeft(), rect.getTop() + stripStart, rect.getWidth(), stripSize);
                    stripStart += stripSize;

                    decodeRows(strip, imageLoader, deflate, width, bufferSize);
                }
            } else {
                decodeRows(rect, imageLoader, deflate, width, bufferSize);
            }

            // Reached only after all rows were decoded, which disables the rollback in finally.
            tryAdapterOnFailure = false;
        } catch (OutOfMemoryError err) {
            rollback.run();

            // Out-of-memory and arithmetic failures are wrapped in ImageLoadException with the
            // codes Integer.MAX_VALUE and 4.
            throw new ImageLoadException("Out of memory", err, Integer.MAX_VALUE);
        } catch (ArithmeticException err) {
            rollback.run();

            throw new ImageLoadException("Buffer overflow", err, 4);
        } finally {
            if (tryAdapterOnFailure) {
                rollback.run();
            }
        }
    }

    private void decodeRows(RectangleInt rect, ImageRenderer imageLoader, PredictiveReader deflate, int width, int bufferSize) {
        // A negative size means the int computation in getBufferSize overflowed.
        int dstBufferSize = getBufferSize(rect);
        if (dstBufferSize < 0) {
            throw new OverflowException();
        }

        // The source row stride includes the filter byte, so 100 pixels at 3 bytes each give a
        // 301-byte stride.
        byte[] pixelData = deflate.readFilteredRows(header.getBytesPerRow(width) + 1, rect, bufferSize,
                dstBufferSize);
        // The reader's own flush row is preferred; the shared field is the fallback.
        Integer threshold;
        synchronized (syncLock) {
            threshold = flushThresholds.get(deflate);
        }
        // Once the rectangle reaches the flush row the reader is disposed and removed; pixelData
        // has already been read, so drawing below still works.
        if (rect.getBottom() >= (threshold != null ? threshold : flushThreshold)) {
            this.disposeReaders(deflate);
        }

        // PngRowCopier.release handles any sub-rectangle of rect, copying its bytes out of
        // pixelData before drawing.
        ResourceReleaser entry = new PngRowCopier(pixelData, rect, this.header, transparency, imageLoader,
                this.tempStorage);
        PartialProcessor.processWithProgress(rect, entry, transparency);
    }

    /**
     Decode PNG with interlace

     @param rect Rectangle to decode
     @param imageLoader Pixel callback
    */
    private void decodeInterlaced(RectangleInt rect, ImageRenderer imageLoader, boolean useStreamCache) {
        int cols = (int) (this.header.getWidth() & 0xFFFFFFFF);
        int rows = (int) (this.header.getHeight() & 0xFFFFFFFF);
        int rowLength = rect.getHeight();
        int bitDepth = header.getBitDepth() & 0xff;
        int bandCount = header.getChannelCount();
        // Bits per pixel, for example 8*3=24 for 8-bit RGB or 2*1=2 for 2-bit grayscale.
        int bitsPerPixel = bitDepth * bandCount;
        // Decompressed bytes of skipped passes, consumed before the next decoded pass.
        int offset = 0;

        // Destination row size for the rectangle's width, not the image's.
        int bytesPerRow = header.getBytesPerRow(rect.getWidth());
        ByteBuffer2 pixels = null;
        OffsetStream[] buffer = null;
        CancellationState token = DefaultCancellationState.current();
        // Two storage modes: one block of bytesPerRow by rowLength bytes from tempStorage, or one
        // row stream per rectangle row allocated on first use.
        try {
            // allocate memory
            if (useStreamCache) {
                buffer = new OffsetStream[rowLength];
            } else {
                pixels = this.tempStorage
                        .allocateByteBuffer(new RectangleInt(IntPoint.empty(), new Size2(bytesPerRow, rowLength)));
            }

            // The reader is private to this call, never cached, and disposed when the passes end.
            PredictiveReader reader = this.createReader();
            int topLimit = rect.getTopEdge();
            int bottomLimit = rect.getBottom();
            try {
                for (int pass = 0; pass < 7; pass++) {
                    // Number of rows and columns this pass holds in the whole image.
                    int blockSize = InterlaceMath.countY(rows, pass);
                    int colCount = InterlaceMath.countX(cols, pass);

                    int byteRowWidth = header.getBytesPerRow(colCount);
                    // Every pass row is preceded by one filter byte.
                    int scanLength = byteRowWidth + 1;
                    int level = InterlaceMath.yShift(pass);
                    int offsetY = InterlaceMath.yStart(pass);
                    int horizontalLevel = InterlaceMath.xShift(pass);
                    int horizontalOffset = InterlaceMath.xStart(pass);
                    int columnInterval = 1 << level;
                    // With bottom 20, level 3 and offsetY 0, lastPixel is 20-(4-0)=16; a 2-row
                    // rectangle starting at row 18 holds no row of this pass and is skipped.
                    int lastPixel = bottomLimit - (bottomLimit % columnInterval - offsetY);
                    if (rowLength < columnInterval && topLimit > lastPixel) {
                        // A skipped pass is not unfiltered. Its decompressed size, scanLength
                        // bytes for each of its blockSize rows when it has columns, is added to offset. readBytes
                        // consumes it before the next pass that is decoded, so later passes start
                        // at the right byte.
                        offset += colCount == 0 ? 0 : scanLength * blockSize;
                        continue;
                    }

                    // Bytes of skipped passes are read and discarded so this pass starts at its
                    // own data.
                    if (offset > 0) {
                        reader.readBytes(offset);
                        offset = 0;
                    }

                    // An empty pass has no data; offset was already reset above.
                    if (blockSize == 0 || colCount == 0) {
                        continue;
                    }

                    // Each pass has its own row width, so the predictor is reset before its first
                    // row.
                    reader.initPredictor(byteRowWidth, bitDepth, bandCount);

                    for (int passRow = 0; passRow < blockSize; passRow++) {
                        // Cancellation is checked every 100 pass rows.
                        if (passRow % 100 == 0 && token.isCancelled()) {
                            throw new OperationInterruptedException("The operation has been interrupted.");
                        }

                        int imageRow = (passRow << level) + offsetY;
                        // Every pass row is read, even outside the rectangle, because a row's
                        // filter depends on the previous row.
                        byte[] pixelData = reader.readFilteredRow(scanLength);
                        if (imageRow < topLimit || imageRow >= bottomLimit) {
                            continue;
                        }

                        // Destination row index counted from the rectangle's top.
                        int pixelRow = imageRow - topLimit;
                        if (!useStreamCache) {
                            // At depth 8 a pixel is bandCount whole bytes; other depths are copied
                            // bit by bit, with the row start given in bits, for example row 3 at
                            // 50 bytes per row starts at bit 1200.
                            if (bitDepth == 8) {
                                copyPixelsToStream(colCount, horizontalLevel, horizontalOffset, bandCount,
                                        pixelRow * bytesPerRow, rect, pixelData, pixels);
                            } else {
                                copyBitsToStream(colCount, horizontalLevel, horizontalOffset, bitsPerPixel,
                                        pixelRow * bytesPerRow * 8, rect, pixelData, pixels);
                            }
                        } else {
                            if (buffer[pixelRow] == null) {
                                buffer[pixelRow] = StreamCache2.allocate((long) bytesPerRow);
                            }

                            if (bitDepth == 8) {
                                copyPixelsToRandomAccess(colCount, horizontalLevel, horizontalOffset, bandCount,
                                        rect, pixelData, buffer[pixelRow]);
                            } else {
                                copyBitsToRandomAccess(colCount, horizontalLevel, horizontalOffset, bitsPerPixel, rect,
                                        pixelData, buffer[pixelRow]);
                            }
                        }
                    }
                }
            } finally {
                reader.dispose();
            }

            // In stream-cache mode each row is drawn on its own, then its stream is disposed and
            // nulled so the finally block skips it.
            if (useStreamCache) {
                byte[] buff = new byte[bytesPerRow];
                RectangleInt row = new RectangleInt(rect.getLeft(), topLimit, rect.getWidth(), 1);
                for (int rowIndex = 0; rowIndex < rowLength; rowIndex++) {
                    buffer[rowIndex].setPosition(0L);
                    buffer[rowIndex].getStream().read(buff, 0, bytesPerRow);
                    imageLoader.drawImage(row, buff, row.getLocation(), new IntPoint(row.getRight(), row.getBottom()));
                    buffer[rowIndex].dispose();
                    buffer[rowIndex] = null;
                    row.setTop(row.getTop() + 1);
                }
            } else {
                // The block is drawn chunk by chunk; each chunk covers chunk.owner.getHeight()
                // rows, placed below the rows drawn before it.
                int rowOffset = 0;
                Iterator<BufferChunk<Byte>> chunkEnumerator = pixels.getChunks(true).iterator();
                try {
                    while (chunkEnumerator.hasNext()) {
                        BufferChunk<Byte> chunk = chunkEnumerator.next();
                        RectangleInt rc = new RectangleInt(rect.getLeft(), rect.getTop() + rowOffset,
                                rect.getWidth(), chunk.owner.getHeight());
                        imageLoader.drawImage(rc, chunk.getByteArray(), rc.getLocation(),
                                new IntPoint(rc.getRight(), rc.getBottom()));
                        rowOffset += chunk.owner.getHeight();
                    }
                } finally {
                    if (TypeHelper.is(chunkEnumerator, Disposable.class)) {
                        ((Disposable) chunkEnumerator).dispose();
                    }
                }
            }
        } catch (ArithmeticException e) {
            // OutOfMemoryError is not caught here, so render can retry with the other storage
            // mode.
            throw new ImageLoadException("Buffer overflow", e, 4);
        } finally {
            // Releases row streams still open after an exception, and the block buffer in either
            // case.
            if (buffer != null) {
                for (OffsetStream s : buffer) {
                    if (s != null) {
                        s.dispose();
                    }
                }
            }

            if (pixels != null) {
                pixels.dispose();
            }
        }
    }
}
