/*
 * Decodes a rectangular area of a TIFF image whose samples are stored plane by plane, with
 * separate strips for each colour plane, into 32- or 64-bit pixels for a pixel writer. The
 * constructor splits the strip offset and byte count tags into one StripReader per plane. release
 * then picks a plain path or, for YCbCr data that is not JPEG-compressed, a path that upsamples
 * the chroma planes. Both paths loop over the destination pixels: they decode a chunk from every
 * plane, interleave the chunks into one sample-ordered byte buffer and let a row decoder turn it
 * into pixels. The fields rowDecoder, chunkBytes, needsReset, resumeRow and predictor carry
 * decoding state between passes and between release calls. When a plane returns a different byte
 * count than requested, the rest of that strip is either filled with the background colour or
 * decoding stops with an exception.
 */
package com.aspose.drawing.internal.tiff3;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.allocation.Allocator;
import com.aspose.drawing.internal.allocation.AllocatorFactory;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.convert.ArrayUtil;
import com.aspose.drawing.internal.tiffcodecs.AbstractImageDecoder;
import com.aspose.drawing.internal.errors.TiffInvalidStateException;
import com.aspose.drawing.internal.imaging2.ArgbColor;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.geometry2.BlockRenderer;
import com.aspose.drawing.internal.geometry2.ColorUtils;
import com.aspose.drawing.internal.geometry2.LongFunction;
import com.aspose.drawing.internal.geometry2.StreamDescriptor;
import com.aspose.drawing.internal.layout.IntegerSink;
import com.aspose.drawing.internal.layout.PixelWriter;
import com.aspose.drawing.internal.tileprocessors.TileProcessorBase;
import com.aspose.drawing.internal.subsampling.SubsamplingBase;
import com.aspose.drawing.internal.tiff.TiffColorDecoder;
import com.aspose.drawing.internal.tiff2.StripReader;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.internal.tiff6.TiffTagSet;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * Decodes TIFF images whose samples are stored in separate strips per colour plane.
 */
public class TiffStripDecoder extends TileProcessorBase {
    /** The image. */
    private final AbstractImageDecoder imageSource;

    /** The output. */
    private final com.aspose.drawing.internal.imaging2.PixelWriter pixelSink;

    /** The strips of each colour plane. */
    private final StripReader[] strips;

    /** The rows per strip. */
    private final int rowsPerStrip;

    /** The buffer rect. */
    private final RectangleInt buffer = new RectangleInt();

    /** The byte width. */
    private final int rowByteCount;

    /** The lookup. */
    private final int[][] lookupTables;

    /** The render context of the image. */
    private final RenderContext directory;

    /** The writer. */
    private final IntegerSink postProcessor;

    /** Checks whether every plane returned the requested length. */
    private final ValueMatcher matcher = new ValueMatcher();

    /** The min func. */
    private final MinClamp clamp = new MinClamp();

    /** The row up to which the area is filled instead of decoded after a corrupt strip. */
    private int resumeRow;

    /** The current row decoder. */
    private PixelWriter rowDecoder;

    /** The strip chunk length. */
    private int chunkBytes;

    /** Whether the row decoder must be recreated. */
    private boolean needsReset;

    /** The chroma upsampler. */
    private SubsamplingBase predictor;

    /** Whether 64-bit pixels are produced. */
    private final boolean use64Bit;

    /**
     * Initializes a new instance of the {@link TiffStripDecoder} class.
     *
     * @param imageSource     The image.
     * @param tiffReader      The TIFF reader.
     * @param outputSink      The output.
     * @param bufferRegion    The buffer rect.
     * @param arena           The memory.
     */
    public TiffStripDecoder(AbstractImageDecoder imageSource, TiffDataReader tiffReader, com.aspose.drawing.internal.imaging2.PixelWriter outputSink, RectangleInt bufferRegion, MemoryScope arena) {
        super(imageSource.getTags(), arena);
        // Copies the region into this decoder's own rectangle, which is later passed to every row
        // decoder it creates.
        bufferRegion.copyTo(buffer);
        this.pixelSink = outputSink;
        this.imageSource = imageSource;
        TiffTagSet properties = imageSource.getTags();
        // StripOffsets
        long[] stripOffsetValues = properties.getLongArrayTag(273);
        // StripByteCounts
        long[] stripLengthValues = properties.getLongArrayTag(279);
        rowsPerStrip = imageSource.getRowsPerStrip();
        int singleSampleBits = getTileContext().bitsPerPixel;
        // Bytes per image row, rounded up to whole bytes: width 10 at 12 bits per pixel gives (120
        // + 7) / 8 = 15.
        rowByteCount = (this.imageSource.getWidth() * singleSampleBits + 7) / 8;
        // Masked with 0xffff so the count is read as an unsigned 16-bit value.
        int samples = getTileContext().samplesPerPixel & 0xffff;
        // Strips per plane: 6 offsets over 3 planes gives 2.
        int stripRows = stripOffsetValues.length / samples;
        // Used only in the two error messages below; the divisibility checks themselves use
        // samples.
        int virtualSegments = properties.getSamplesPerPixel();
        // Both arrays must divide evenly across the planes, or the per-plane slices taken below
        // would not line up.
        if (stripOffsetValues.length % samples != 0) {
            throw new TiffInvalidStateException(StringFormatter.format("Invalid strip offsets value {0} for samples count {1}", new Object[] { Integer.valueOf(stripOffsetValues.length), Integer.valueOf(virtualSegments) }));
        }

        if (stripLengthValues.length % samples != 0) {
            throw new TiffInvalidStateException(StringFormatter.format("Invalid strip bytes count {0} for samples count {1}", new Object[] { Integer.valueOf(stripLengthValues.length), Integer.valueOf(virtualSegments) }));
        }

        strips = new StripReader[samples];
        // Plane i takes entries i*stripRows through (i+1)*stripRows - 1; with 2 strips per plane,
        // plane 1 gets entries 2 and 3.
        for (int i = 0; i < samples; i++) {
            long[] offsets = new long[stripRows];
            long[] lengths = new long[stripRows];
            java.lang.System.arraycopy(properties.getLongArrayTag(273), i * stripRows, offsets, 0, stripRows);
            java.lang.System.arraycopy(properties.getLongArrayTag(279), i * stripRows, lengths, 0, stripRows);
            // Every plane's reader gets the same image height and rows-per-strip value, so strip k
            // of each plane covers the same rows.
            strips[i] = new StripReader(tiffReader, properties, imageSource.getHeight(), offsets, lengths, rowsPerStrip);
        }

        // Built once here and handed to each row decoder created later.
        lookupTables = TiffColorDecoder.buildLookupTable(getTileContext());
        directory = imageSource.getDataInfo();
        // Fixes the pixel width for the decoder's lifetime: 8 bytes per pixel when true, 4
        // otherwise.
        use64Bit = TileProcessorBase.supportsSixteenBit(this.pixelSink, this.imageSource);
        // The post-processing writer exists only when there is no data info or it is active; both
        // decode paths repeat this check before using it.
        if (directory == null || directory.isActive()) {
            postProcessor = createTileWriter(getTileContext(), bufferRegion, directory);
        }
 else {
            postProcessor = null;
        }
    }

    /**
     * Decodes the pixels of the specified area.
     *
     * @param intRect The area to decode.
     */
    @Override
    public void release(RectangleInt intRect) {
        // In TIFF, photometric interpretation 6 is YCbCr and compression values 6 and 7 are the
        // JPEG schemes, so only non-JPEG YCbCr data takes the upsampling path.
        if (getTileContext().photometricInterpretation == 6 && imageSource.getCompression() != 7 && imageSource.getCompression() != 6) {
            decodeUpsampled(intRect);
        }
 else {
            decodeStrips(intRect);
        }

    }

    /**
     * Gets the size of the pixel format.
     *
     * @return The pixel format size.
     */
    @Override
    public long getBytesPerPixel() {
        // Matches the destination buffer's element type: long[] when use64Bit is set, int[]
        // otherwise.
        return use64Bit ? 8 : 4;
    }

    /**
     * On disposed.
     */
    @Override
    protected void onDisposed() {
        // postProcessor stays null when the data info was inactive, hence the check.
        if (postProcessor != null) {
            postProcessor.dispose();
        }

        super.onDisposed();
    }

    /**
     * Decodes the strips.
     *
     * @param releaseArea The release area.
     */
    private void decodeStrips(RectangleInt releaseArea) {
        boolean localUse64;
        localUse64 = this.use64Bit;
        // One destination element per pixel of the area.
        int len = releaseArea.getWidth() * releaseArea.getHeight();
        long bufferSize;
        if (localUse64) {
            // The 8l literal makes the multiplication long, so the byte size does not wrap even
            // when it exceeds the int range.
            bufferSize = len * 8l;
        }
 else {
            bufferSize = len * 4l;
        }

        // If the sink implements LongFunction, the extra memory it reports for this size is added
        // before reserving.
        LongFunction sizeTransform = TypeHelper.tryCast(pixelSink, LongFunction.class);
        if (sizeTransform != null) {
            bufferSize += sizeTransform.transform(bufferSize);
        }

        imageSource.reserveMemory(bufferSize);
        Object destBuffer;
        if (localUse64) {
            destBuffer = new long[len];
        }
 else {
            destBuffer = new int[len];
        }

        int samples = getTileContext().samplesPerPixel & 0xffff;
        int pixelIndex = 0;
        int planeIndex = 0;
        // One whole interleaved strip in bytes: rowByteCount 300 and 32 rows per strip give 9600.
        long clientRSize = (long) rowByteCount * rowsPerStrip;
        // Twice the strip size covers the interleave buffer plus the per-plane buffers, which
        // together also hold one strip.
        imageSource.reserveMemory(clientRSize * 2);
        Allocator allocator = AllocatorFactory.getShared(0);
        byte[] buffer = (byte[]) allocator.allocateRawArray(byte.class, clientRSize);
        // Each plane buffer holds that plane's share of a strip: 9600 / 3 = 3200 bytes for three
        // planes.
        byte[][] chunkBuffers = new byte[samples][];
        for (int i = 0; i < samples; i++) {
            chunkBuffers[i] = (byte[]) allocator.allocateRawArray(byte.class, clientRSize / samples);
        }

        // Colour written into rows skipped after a corrupt strip; without data info a fixed known
        // colour is used.
        int fillArgb = directory != null ? directory.getBackgroundColor().toArgb() : ArgbColor.knownColor35().toArgb();
        // The same colour widened for the 64-bit buffer.
        long fillArgbLong = ColorUtils.expandArgb(fillArgb);
        // Each pass drains buffered pixels, fills skipped rows, or decodes one more chunk from
        // every plane.
        while (pixelIndex < len) {
            int read = 0;
            // Image row of the next pixel: width 100, top edge 10 and pixelIndex 250 give row 12.
            int row = pixelIndex / releaseArea.getWidth() + releaseArea.getTopEdge();
            // Rows before resumeRow belong to a strip already found corrupt; they are filled
            // instead of decoded.
            if (row < resumeRow) {
                if (rowDecoder != null) {
                    int[] argRef = new int[] { pixelIndex };
                    // Pixels the row decoder still holds are written first, so data decoded before
                    // the failure is kept.
                    rowDecoder.writeIndexed(destBuffer, len, argRef);
                    pixelIndex = argRef[0];
                    if (pixelIndex == len) {
                        continue;
                    }

                }

                int strip = strips[planeIndex].mapIndex(row);
                // The mapped value is used as a row number, and everything up to that row, capped
                // at the area end, is filled: top 0, width 100, mapped row 32 and pixelIndex 1000
                // give 3200 - 1000 = 2200 pixels.
                int skip = MathUtil.min((strip - releaseArea.getTopEdge()) * releaseArea.getWidth() - pixelIndex, len - pixelIndex);
                if (localUse64) {
                    long[] rgbBuff = TypeHelper.cast(destBuffer, long[].class);
                    for (int i = 0; i < skip; i++) {
                        rgbBuff[pixelIndex++] = fillArgbLong;
                    }

                }
 else {
                    int[] rgbBuff = TypeHelper.cast(destBuffer, int[].class);
                    for (int i = 0; i < skip; i++) {
                        rgbBuff[pixelIndex++] = fillArgb;
                    }

                }

                // The decoder's position no longer matches the plane streams, so decoding must
                // restart with a fresh row decoder.
                needsReset = true;
            }
 else {
                boolean eof = false;
                if (rowDecoder != null) {
                    // The position counts bytes consumed across all planes together.
                    read = rowDecoder.getPosition();
                    eof = rowDecoder.isEndOfData();
                }

                boolean restarted = false;
                // A new decoder is made after a fill, or once the old one has consumed a whole
                // strip (chunkBytes per plane times samples) without reaching end of data. On the
                // first pass rowDecoder is null and read and chunkBytes are both 0, so this
                // condition holds.
                if (needsReset || read == chunkBytes * samples && !eof) {
                    restarted = true;
                    // Plane 0's seek result is used as a row number: it sets how far the new
                    // decoder skips and how many rows the strip holds.
                    int offset = strips[0].seekTo(row);
                    rowDecoder = imageSource.createPixelWriter(getTileContext(), lookupTables, this.buffer, localUse64);
                    // Bytes per plane in this strip, where the last strip may be short: height
                    // 100, 32 rows per strip and offset 96 give 4 rows, and with rowByteCount 300
                    // over 3 planes, 400 bytes.
                    chunkBytes = MathUtil.min(imageSource.getHeight() - offset, rowsPerStrip) * rowByteCount / samples;
                    rowDecoder.skip(offset);
                    needsReset = false;
                }

                int[] argRef2 = new int[] { pixelIndex };
                // Drains pixels already decoded before more bytes are fed; if this completes the
                // area, the loop ends.
                rowDecoder.writeIndexed(destBuffer, len, argRef2);
                pixelIndex = argRef2[0];
                if (pixelIndex >= len) {
                    continue;
                }

                int[] chunks = new int[samples];
                StreamDescriptor[] result = new StreamDescriptor[samples];
                // Bytes to read from each plane: what is left of this strip's plane share, capped
                // at one plane buffer. The position is divided by samples because it counts all
                // planes; position 0, buffer 3200 and chunkBytes 400 give 400.
                int[] skipRef = new int[] { MathUtil.min(rowDecoder.getPosition() / samples + chunkBuffers[0].length, chunkBytes) - rowDecoder.getPosition() / samples };
                for (int i = 0; i < samples; i++) {
                    if (restarted) {
                        // After a restart every plane is moved to the same strip; otherwise each
                        // plane continues where its last read stopped.
                        strips[i].seekTo(row);
                    }

                    imageSource.configureRenderer(strips[i]);
                    // Each plane decodes into its own buffer, and the count from getNumber is
                    // compared with the request below.
                    result[i] = imageSource.decodeFrame(chunkBuffers[i], skipRef[0]);
                    chunks[i] = result[i].getNumber();
                }

                matcher.setTarget(skipRef[0]);
                // True only when every plane returned exactly the requested count.
                boolean equal = ArrayUtil.allIntsMatch(chunks, matcher);
                int[] chunk = new int[] { skipRef[0] };
                if (!equal) {
                    clamp.setLimit(skipRef[0]);
                    // On a mismatch, MinClamp keeps the smallest count that differs from the
                    // request, so only bytes present in the planes that fell short are
                    // interleaved.
                    chunk[0] = ArrayUtil.reduceInts(chunks, clamp);
                }

                boolean sixteen = true;
                int[] bitsPerSample = getTileContext().channelBitDepths;
                // Pairs of bytes are interleaved only when every channel is 16 bits; any other
                // depth uses the byte-wise loop.
                for (int bits : bitsPerSample) {
                    if ((bits & 0x0ffff) != 16) {
                        sixteen = false;
                        break;
                    }

                }

                int outIndex = 0;
                int j;
                if (sixteen) {
                    // Two bytes per sample from each plane in turn: three planes give plane0
                    // byte0, byte1, plane1 byte0, byte1, plane2 byte0, byte1 for the first pixel.
                    for (int i = 0; i < chunk[0]; i += 2) {
                        for (j = 0; j < samples; j++) {
                            buffer[outIndex++] = chunkBuffers[j][i];
                            buffer[outIndex++] = chunkBuffers[j][i + 1];
                        }

                    }

                }
 else {
                    // One byte from each plane per step, giving plane0, plane1, plane2, plane0,
                    // and so on.
                    for (int i = 0; i < chunk[0]; i++) {
                        for (j = 0; j < samples; j++) {
                            buffer[outIndex++] = chunkBuffers[j][i];
                        }

                    }

                }

                argRef2[0] = pixelIndex;
                // samples*chunk interleaved bytes are handed over, and pixelIndex comes back
                // advanced past the pixels written.
                rowDecoder.writeBytePixels(buffer, samples * chunk[0], destBuffer, len, argRef2);
                pixelIndex = argRef2[0];
                if (!equal) {
                    // The plane reported as failing is the first whose count equals the clamped
                    // minimum.
                    planeIndex = ArrayUtil.indexOfInt(chunks, new ArrayUtil.IntPredicate() {

                        @Override
                        public boolean test(int a) {
                            return a == chunk[0];
                        }

                    });

                    // With data info and a non-zero frame index, later passes fill up to the row
                    // mapped from the failing strip; otherwise decoding stops with the strip
                    // index, plane and the decoder's error name.
                    if (directory != null && directory.getFrameIndex() != 0) {
                        resumeRow = strips[planeIndex].mapIndex(row);
                        needsReset = true;
                    }
 else {
                        throw new TiffInvalidStateException(StringFormatter.format("The strip {0} in {1} colour plane has corrupt data and cannot be decoded. Error: {2}", new Object[] { Integer.valueOf(strips[planeIndex].getIndex()), Integer.valueOf(planeIndex), result[planeIndex].getName() }));
                    }

                }

            }

        }

        // This path has no post-processing step, and the sink is cast to BlockRenderer
        // unconditionally, so a 64-bit sink must implement it.
        if (localUse64) {
            long[] imgBugger2 = TypeHelper.cast(destBuffer, long[].class);
            if (imageSource.hasSimpleLayout()) {
                // Blending with the background happens only for a simple layout.
                imageSource.blendWithBackground(imgBugger2, 0, imgBugger2.length);
            }

            ((BlockRenderer) pixelSink).renderBlocks(releaseArea, imgBugger2, releaseArea.getLocation(), new IntPoint(releaseArea.getRight(), releaseArea.getBottom()));
        }
 else {
            int[] imgBugger2 = TypeHelper.cast(destBuffer, int[].class);
            // Post-processing sees the decoded pixels before they are blended with the background.
            if (directory == null || directory.isActive()) {
                if (postProcessor != null && postProcessor.isEnabled()) {
                    postProcessor.writeInts(imgBugger2, releaseArea);
                }

            }

            if (imageSource.hasSimpleLayout()) {
                imageSource.blendWithBackground(imgBugger2, 0, imgBugger2.length);
            }

            // The area's top-left location and its right/bottom corner bound the block written to
            // the sink.
            pixelSink.write(releaseArea, imgBugger2, releaseArea.getLocation(), new IntPoint(releaseArea.getRight(), releaseArea.getBottom()));
        }

    }

    /**
     * Decodes the area, upsampling the subsampled chroma planes.
     *
     * @param releaseArea The releaseArea.
     */
    private void decodeUpsampled(RectangleInt releaseArea) {
        boolean localUse64;
        localUse64 = this.use64Bit;
        if (localUse64) {
            // Only 32-bit output is handled here; a 64-bit sink gets this exception before any
            // memory is reserved.
            throw new NotImplementedException("Upsampling 16-bit TIFF data is not supported at the moment. " + "Please use IPartialArgb32PixelLoader instead.");
        }

        int len = releaseArea.getWidth() * releaseArea.getHeight();
        long bufferSize;
        bufferSize = len * 4l;
        LongFunction sizeTransform = TypeHelper.tryCast(pixelSink, LongFunction.class);
        if (sizeTransform != null) {
            bufferSize += sizeTransform.transform(bufferSize);
        }

        imageSource.reserveMemory(bufferSize);
        int[] destBuffer;
        destBuffer = new int[len];
        int samples = getTileContext().samplesPerPixel & 0xffff;
        int pixelIndex = 0;
        int planeIndex = 0;
        long clientRSize = (long) rowByteCount * rowsPerStrip;
        imageSource.reserveMemory(clientRSize * 2);
        Allocator allocator = AllocatorFactory.getShared(0);
        byte[] buffer = (byte[]) allocator.allocateRawArray(byte.class, clientRSize);
        byte[][] chunkBuffers = new byte[samples][];
        for (int i = 0; i < samples; i++) {
            chunkBuffers[i] = (byte[]) allocator.allocateRawArray(byte.class, clientRSize / samples);
        }

        while (pixelIndex < len) {
            int read = 0;
            int row = pixelIndex / releaseArea.getWidth() + releaseArea.getTopEdge();
            if (row < resumeRow) {
                if (rowDecoder != null) {
                    int[] argRef = new int[] { pixelIndex };
                    rowDecoder.writeIndexed(destBuffer, len, argRef);
                    pixelIndex = argRef[0];
                    if (pixelIndex == len) {
                        continue;
                    }

                }

                // There is no fallback colour here; resumeRow is raised only after directory has
                // been checked as non-null.
                int fillArgb = directory.getBackgroundColor().toArgb();
                int strip = strips[planeIndex].mapIndex(row);
                int skip = MathUtil.min((strip - releaseArea.getTopEdge()) * releaseArea.getWidth() - pixelIndex, len - pixelIndex);
                for (int i = 0; i < skip; i++) {
                    destBuffer[pixelIndex++] = fillArgb;
                }

                needsReset = true;
            }
 else {
                boolean eof = false;
                if (rowDecoder != null) {
                    read = rowDecoder.getPosition();
                    eof = rowDecoder.isEndOfData();
                }

                boolean restarted = false;
                // Same restart rule as in decodeStrips: after a fill, or once a whole strip has
                // been consumed and data remains.
                if (needsReset || read == chunkBytes * samples && !eof) {
                    restarted = true;
                    int offset = strips[0].seekTo(row);
                    rowDecoder = imageSource.createPixelWriter(getTileContext(), lookupTables, this.buffer, localUse64);
                    // Rows in this strip, also given to the upsampler as its height.
                    int chunkLength = MathUtil.min(imageSource.getHeight() - offset, rowsPerStrip);
                    chunkBytes = chunkLength * rowByteCount / samples;
                    rowDecoder.skip(offset);
                    needsReset = false;
                    // A new upsampler is made for each strip, sized to the image width and this
                    // strip's row count.
                    predictor = new SubsamplingBase(imageSource.getTags(), imageSource.getWidth(), chunkLength);
                }

                int[] argRef2 = new int[] { pixelIndex };
                rowDecoder.writeIndexed(destBuffer, len, argRef2);
                pixelIndex = argRef2[0];
                // Another chunk is decoded only while pixels remain; otherwise the loop test ends
                // the loop.
                if (pixelIndex < len) {
                    int[] chunks = new int[samples];
                    int[] skipRef = new int[samples];
                    StreamDescriptor[] results = new StreamDescriptor[samples];
                    int[] skips = new int[] { MathUtil.min(rowDecoder.getPosition() / samples + chunkBuffers[0].length, chunkBytes) - rowDecoder.getPosition() / samples };
                    for (int i = 0; i < samples; i++) {
                        if (restarted) {
                            strips[i].seekTo(row);
                        }

                        imageSource.configureRenderer(strips[i]);
                        // Planes 1 and 2 are read at the upsampler's block count instead of the
                        // full per-plane length.
                        skipRef[i] = (i == 1) || (i == 2) ? predictor.getBlockCount() : skips[0];
                        results[i] = imageSource.decodeFrame(chunkBuffers[i], skipRef[i]);
                        chunks[i] = results[i].getNumber();
                    }

                    boolean equal = true;
                    int failed = 0;
                    for (int i = 0; i < samples; i++) {
                        // Each plane is checked against its own request, and failed records the
                        // first plane whose count differs.
                        if (chunks[i] != skipRef[i]) {
                            equal = false;
                            failed = i;
                            break;
                        }

                    }

                    // On a mismatch the failing plane's count sets how many samples are
                    // interleaved.
                    int chunk = equal ? skips[0] : chunks[failed];
                    byte[][] mcu = new byte[samples][];
                    for (int i = 0; i < samples; i++) {
                        // Planes 1 and 2 are expanded by the upsampler so every plane can be
                        // indexed by the same sample position; other planes are used as read.
                        mcu[i] = i == 1 || i == 2 ? predictor.expand(chunkBuffers[i]) : chunkBuffers[i];
                    }

                    for (int i = 0; i < chunk; i++) {
                        for (int j = 0; j < samples; j++) {
                            // Sample j of position i lands at i*samples + j, so three planes give
                            // plane0, plane1, plane2 for each position.
                            buffer[i * samples + j] = mcu[j][i];
                        }

                    }

                    argRef2[0] = pixelIndex;
                    rowDecoder.writeBytePixels(buffer, samples * chunk, destBuffer, len, argRef2);
                    pixelIndex = argRef2[0];
                    if (!equal) {
                        // Here the failing plane is the first one with a differing count, not the
                        // one matching a minimum.
                        planeIndex = failed;
                        if (directory != null && directory.getFrameIndex() != 0) {
                            resumeRow = strips[planeIndex].mapIndex(row);
                            needsReset = true;
                        }
 else {
                            throw new TiffInvalidStateException(StringFormatter.format("The strip {0} in {1} colour plane has corrupt data and cannot be decoded. Error: {2}", new Object[] { Integer.valueOf(strips[planeIndex].getIndex()), Integer.valueOf(planeIndex), results[planeIndex].getName() }));
                        }

                    }

                }

            }

        }

        if (directory == null || directory.isActive()) {
            if (postProcessor != null && postProcessor.isEnabled()) {
                // The post-processor is given a copy of the area, whereas decodeStrips passes
                // releaseArea itself.
                postProcessor.writeInts(destBuffer, releaseArea.copy());
            }

        }

        if (imageSource.hasSimpleLayout()) {
            imageSource.blendWithBackground(destBuffer, 0, destBuffer.length);
        }

        pixelSink.write(releaseArea, destBuffer, releaseArea.getLocation(), new IntPoint(releaseArea.getRight(), releaseArea.getBottom()));
    }

    /**
     * Keeps the smallest value, ignoring values equal to the limit.
     */
    private static class MinClamp implements ArrayUtil.IntBinaryOperator {
        /** The value that is ignored. */
        private int limit;

        /**
         * Sets the value.
         *
         * @param value The value.
         */
        public void setLimit(int value) {
            // Must be set before each reduction, because the single instance is reused on every
            // pass.
            limit = value;
        }

        /**
         * Similar to <code>java.util.function.IntBinaryOperator</code>
         *
         * @param a the first operand
         * @param b the second operand
         * @return the operator result
         */
        @Override
        public int apply(int a, int b) {
            // Operands equal to limit are skipped: with limit 400, apply(300, 400) gives 300 and
            // apply(400, 250) gives 250.
            return b != limit ? Math.min(a, b) : a;
        }

    }

    /**
     * Matches values equal to a target value.
     */
    private static class ValueMatcher implements ArrayUtil.IntPredicate {
        /** The value to match. */
        private int target;

        /**
         * Sets the value.
         *
         * @param value The value.
         */
        public void setTarget(int value) {
            // Set to the requested byte count before each allIntsMatch call.
            target = value;
        }

        /**
         * Returns true if value given matches the target.
         *
         * @param test the value to check
         * @return Returns true if value given matches the target.
         */
        @Override
        public boolean test(int test) {
            // Only an exact match counts.
            return test == target;
        }

    }

}
