/*
 * Decodes the rows of a strip-organised TIFF page that fall inside a requested rectangle and
 * writes them to a pixel writer. release fills a pixel buffer of ints, or of longs when the writer
 * supports 16-bit samples. It repeatedly seeks the StripReader to the strip holding the current
 * row, decodes strip bytes into a reusable raw buffer, and converts them with a row writer created
 * by the decoder. The row writer, the strip length and the pending row carry over between calls.
 * The finished buffer may be passed to the tile writer and blended with the background, then
 * written out.
 */
package com.aspose.drawing.internal.tiff3;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.allocation.AllocatorFactory;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.errors.TiffInvalidStateException;
import com.aspose.drawing.internal.imaging2.ArgbColor;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.layout.IntegerSink;
import com.aspose.drawing.internal.geometry2.BlockRenderer;
import com.aspose.drawing.internal.geometry2.ColorUtils;
import com.aspose.drawing.internal.geometry2.LongFunction;
import com.aspose.drawing.internal.geometry2.StreamDescriptor;
import com.aspose.drawing.internal.subsampling.PixelDecoder;
import com.aspose.drawing.internal.subsampling.SubsamplingBase;
import com.aspose.drawing.internal.tiff.TiffColorDecoder;
import com.aspose.drawing.internal.tiff2.StripReader;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.internal.tileprocessors.TileProcessorBase;
import com.aspose.drawing.internal.tiffcodecs.AbstractImageDecoder;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.NumberFormatter;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * Decodes strip data of a region into pixel samples.
 */
public class ScanlineStripReader extends TileProcessorBase {

    private final AbstractImageDecoder info;
    private final PixelWriter source;
    private final StripReader rowDecoder;
    /**
     * Holds the page's rows per strip, and is used that way throughout.
     */
    private final int stripIndex;
    private final RectangleInt region = new RectangleInt();
    /**
     * Bytes in one page row, rounded up; for example, width 10 at 12 bits per pixel gives (120 +
     * 7) / 8 = 15.
     */
    private final int stripBytes;
    private final int[][] sampleTables;
    private final RenderContext tileInfo;
    private final IntegerSink unpacker;
    /**
     * Row that decoding resumes from after a corrupt strip; rows above it are filled with the fill
     * colour instead of being decoded.
     */
    private int pendingRow;
    /**
     * Set after fill rows are written, which forces a fresh seek and row writer before decoding
     * resumes.
     */
    private boolean skipping;
    /**
     * Byte length of the current strip (rows in the strip times stripBytes); when the row writer
     * reaches it, the strip is used up.
     */
    private int stripOffset;
    private com.aspose.drawing.internal.layout.PixelWriter decoder;
    private PixelDecoder bitmap;
    /**
     * Allocated once on first need, then reused for every strip.
     */
    private byte[] rawBuffer;
    /**
     * Fixed at construction; selects 8-byte long pixels instead of 4-byte int pixels.
     */
    private final boolean wideSamples;

    public ScanlineStripReader(AbstractImageDecoder info, TiffDataReader dataReader, PixelWriter source,
            RectangleInt bounds, MemoryScope memoryScope) {
        super(info.getTags(), memoryScope);
        bounds.copyTo(region);
        this.info = info;
        this.source = source;
        this.stripIndex = info.getRowsPerStrip();
        int bitsPerPixel = getTileContext().bitsPerPixel;
        stripBytes = (info.getWidth() * bitsPerPixel + 7) / 8;
        rowDecoder = new StripReader(dataReader, info.getTags(), info.getHeight(), stripIndex);
        sampleTables = TiffColorDecoder.buildLookupTable(getTileContext());
        tileInfo = info.getDataInfo();
        wideSamples = supportsSixteenBit(this.source, this.info);
        // When data info exists but is disabled, no tile writer is created, so release skips that
        // step.
        if (tileInfo != null && !tileInfo.isEnabled()) {
            unpacker = null;
        } else {
            unpacker = createTileWriter(getTileContext(), bounds, tileInfo);
        }
    }

    @Override
    public void release(RectangleInt bounds) {
        boolean wide = wideSamples;
        // Upsampling applies to photometric interpretation 6 unless the compression is 6 or 7.
        // That path handles only int pixels, so a wide buffer with upsampling is rejected.
        boolean upsample = getTileContext().photometricInterpretation == 6 &&
                info.getCompression() != 7 &&
                info.getCompression() != 6;
        if (wide && upsample) {
            throw new NotSupportedException("Upsampling 16-bit TIFF image data is not supported at the moment.");
        }
        Object buffer;
        int pixelCount = bounds.getWidth() * bounds.getHeight();
        // A 100x10 region reserves 8000 bytes for long pixels or 4000 for int pixels. In the int
        // case the writer may add extra bytes through LongFunction. The 8L and 4L literals keep
        // the product in long arithmetic.
        long byteCount = wide ? pixelCount * 8L : pixelCount * 4L;
        if (!wide) {
            LongFunction extra = TypeHelper.tryCast(source, LongFunction.class);
            if (extra != null) {
                byteCount += extra.transform(byteCount);
            }
        }
        // Memory is reserved before the buffer is allocated, so the reservation also covers the
        // allocation below.
        info.reserveMemory(byteCount);
        if (wide) {
            buffer = new long[pixelCount];
        } else {
            buffer = new int[pixelCount];
        }
        int pixelIndex = 0;
        // A row writer left from the previous call may still hold converted pixels; they go into
        // the new buffer first.
        if (decoder != null) {
            int[] cursor = { pixelIndex };
            decoder.writeIndexed(buffer, pixelCount, cursor);
            pixelIndex = cursor[0];
        }
        if (pixelIndex < pixelCount) {
            if (rawBuffer == null) {
                long size;
                if (upsample) {
                    this.bitmap = SubsamplingBase.createDecoder(info.getTags(), info.getWidth(), stripIndex,
                            getContext());
                    size = bitmap.getBufferSize();
                } else {
                    // Without upsampling, the raw buffer is sized for a full strip: rows per strip
                    // times stripBytes.
                    size = (long) stripBytes * stripIndex;
                }
                // The byte count comes from the memory scope's fitCount. Because len is later
                // capped by rawBuffer.length, a strip is read in several passes whenever the
                // buffer is shorter than the strip's remaining bytes.
                long handle = getContext().fitCount(byte.class, size, this);
                rawBuffer = (byte[]) AllocatorFactory.getShared(0).allocateRawArray(byte.class, handle);
            }
            // Colour for rows skipped after a corrupt strip: the data info's background, or a
            // known colour when there is no data info. fillValue is the 64-bit expansion used for
            // wide buffers.
            int fill = tileInfo != null ? tileInfo.getBackgroundColor().toArgb() : ArgbColor.knownColor164().toArgb();
            long fillValue = ColorUtils.expandArgb(fill);
            while (pixelIndex < pixelCount) {
                if (decoder != null) {
                    int[] cursor = { pixelIndex };
                    decoder.writeIndexed(buffer, pixelCount, cursor);
                    pixelIndex = cursor[0];
                }
                // Absolute page row of the next pixel; for example, pixelIndex 250 in a 100-wide
                // region whose top edge is 40 is row 42.
                int i = pixelIndex / bounds.getWidth() + bounds.getTopEdge();
                if (i < pendingRow) {
                    // Counts the pixels before pendingRow starts, capped at the pixels left. With
                    // pendingRow 45, top 40, width 100 and pixelIndex 250 this gives 500 - 250 =
                    // 250 fill pixels.
                    int n = MathUtil.min((pendingRow - bounds.getTopEdge()) * bounds.getWidth() - pixelIndex,
                            pixelCount - pixelIndex);
                    if (wide) {
                        long[] samples = TypeHelper.cast(buffer, long[].class);
                        for (int k = 0; k < n; ++k) {
                            samples[pixelIndex++] = fillValue;
                        }
                    } else {
                        int[] samples = TypeHelper.cast(buffer, int[].class);
                        for (int k = 0; k < n; ++k) {
                            samples[pixelIndex++] = fill;
                        }
                    }
                    skipping = true;
                } else if (pixelIndex < pixelCount) {
                    // A new seek is needed on the first pass, when the row writer has consumed the
                    // whole strip, or after fill rows.
                    if (decoder == null || decoder.getPosition() == stripOffset || skipping) {
                        int stripNo = rowDecoder.seekTo(i);
                        info.configureRenderer(rowDecoder);
                        // Rows in this strip; with height 100, 16 rows per strip and stripNo 96
                        // this gives 4, so a short last strip has a shorter stripOffset.
                        int count = MathUtil.min(info.getHeight() - stripNo, stripIndex);
                        stripOffset = count * stripBytes;
                        // A new row writer is created for every strip and skipped forward by
                        // stripNo.
                        decoder = info.createPixelWriter(getTileContext(), sampleTables, region, wide);
                        decoder.skip(stripNo);
                        if (upsample) {
                            bitmap = SubsamplingBase.createDecoder(info.getTags(), info.getWidth(), count,
                                    getContext());
                        }
                        skipping = false;
                    }
                    // With upsampling, the subsampling decoder's buffer size is requested.
                    // Otherwise the request is the strip's remaining bytes, capped by the raw
                    // buffer length.
                    int len = upsample ? (int) bitmap.getBufferSize()
                            : MathUtil.min(stripOffset - decoder.getPosition(), rawBuffer.length);
                    StreamDescriptor frame = info.decodeFrame(rawBuffer, len);
                    if (upsample) {
                        if (frame.isFlag()) {
                            ByteStreamCollection decoded = bitmap.decode(rawBuffer);
                            int[] cursor = { pixelIndex };
                            decoder.writePixels(decoded, decoded.size(), buffer, pixelCount,
                                    cursor);
                            pixelIndex = cursor[0];
                        }
                    } else {
                        // Only the byte count the frame reports is converted; zero converts
                        // nothing on this pass.
                        int written = frame.getNumber();
                        if (written > 0) {
                            int[] cursor = { pixelIndex };
                            decoder.writeBytePixels(rawBuffer, written, buffer, pixelCount,
                                    cursor);
                            pixelIndex = cursor[0];
                        }
                    }
                    // A false flag marks a failed decode. Without data info, or with frame index
                    // 0, this is fatal. Otherwise pendingRow moves to the row mapIndex returns,
                    // and the loop fills up to that row.
                    if (!frame.isFlag()) {
                        if (tileInfo == null || tileInfo.getFrameIndex() == 0) {
                            throw new TiffInvalidStateException(StringFormatter.format(
                                    new String[] { "The strip ", NumberFormatter.toText(rowDecoder.getIndex()),
                                            " has corrupt data and cannot be decoded. Error: ", frame.getName() }));
                        }
                        pendingRow = rowDecoder.mapIndex(i);
                    }
                }
            }
        }
        if (wide) {
            long[] samples = TypeHelper.cast(buffer, long[].class);
            // Blending happens only for a simple layout, after all rows are collected.
            if (info.hasSimpleLayout()) {
                info.blendWithBackground(samples, 0, samples.length);
            }
            ((BlockRenderer) source).renderBlocks(bounds, samples, bounds.getLocation(),
                    new IntPoint(bounds.getRight(), bounds.getBottom()));
        } else {
            int[] samples = TypeHelper.cast(buffer, int[].class);
            // The tile writer receives the samples only when it exists and is enabled, and the
            // data info is absent or enabled. The memory scope then collects processors.
            if ((tileInfo == null || tileInfo.isEnabled()) && unpacker != null && unpacker.isEnabled()) {
                unpacker.writeInts(samples, bounds.copy());
                getContext().collectProcessors();
            }
            if (info.hasSimpleLayout()) {
                info.blendWithBackground(samples, 0, samples.length);
            }
            // The whole region is written in one call, from its location to its bottom-right
            // corner.
            source.write(bounds, samples, bounds.getLocation(),
                    new IntPoint(bounds.getRight(), bounds.getBottom()));
        }
    }

    @Override
    public long getBytesPerPixel() {
        return wideSamples ? 8 : 4;
    }

    @Override
    protected void onDisposed() {
        if (unpacker != null) {
            unpacker.dispose();
        }
        // Returns the raw buffer memory that fitCount accounted to this reader.
        getContext().releaseProcessorMemory(this);
        super.onDisposed();
    }
}
