/*
 * Decodes one tile of a TIFF image from its strips into pixels and hands them to a pixel writer.
 * release picks a plain strip reader or, for photometric interpretation 6 with compression other
 * than 6 or 7, a subsampled block decoder. It then optionally runs the post filter, blends with
 * the background for simple layouts, and writes 32-bit ints or, in 16-bit mode, longs through a
 * block renderer. Both readers share the strip table, lastDecodedRow and failedStripEnd. When a
 * strip fails on a nonzero frame, its rows are filled with a fill colour and skipped on later
 * tiles; otherwise the failure throws.
 */
package com.aspose.drawing.internal.codecs2;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.ByteBuffer2;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.tiffcodecs.ImageDecoder;
import com.aspose.drawing.internal.errors.TiffInvalidStateException;
import com.aspose.drawing.internal.flatarray.ByteFlatArray;
import com.aspose.drawing.internal.geometry2.BlockRenderer;
import com.aspose.drawing.internal.geometry2.CacheKey;
import com.aspose.drawing.internal.geometry2.ColorUtils;
import com.aspose.drawing.internal.geometry2.LongFunction;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.layout.IntegerSink;
import com.aspose.drawing.internal.layout.OffsetTable;
import com.aspose.drawing.internal.layout.PixelWriter;
import com.aspose.drawing.internal.layout.StreamSegmentReader;
import com.aspose.drawing.internal.operations.OperationInterruptedException;
import com.aspose.drawing.internal.subsampling.PixelDecoder;
import com.aspose.drawing.internal.subsampling.SubsamplingBase;
import com.aspose.drawing.internal.threadstate.CancellationState;
import com.aspose.drawing.internal.threadstate.DefaultCancellationState;
import com.aspose.drawing.internal.tiff.TiffColorDecoder;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.internal.tileprocessors.TileProcessorBase;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.NumberFormatter;
import com.aspose.drawing.internal.uri.StringFormatter;

public class TiffRasterLoader extends TileProcessorBase {
    private final TiffDataReader dataSource;
    private final long[] stripOffsets;
    /**
     * Receives each finished tile. In 16-bit mode it is cast to BlockRenderer, and if it is a
     * LongFunction its transform adds to the memory reserved per tile.
     */
    private final com.aspose.drawing.internal.imaging2.PixelWriter writer;
    /**
     * Row-to-strip table: findIndex(row) gives the strip holding a row and getOffset(j) is treated
     * as the first row of strip j.
     */
    private final OffsetTable stripRows;
    private final int rowBytes;
    private final PixelWriter pixelWriter;
    /**
     * Decoder data info, possibly null. A nonzero frame index selects the background fill colour
     * and turns strip failures into fills; isActive decides whether a post filter is built and
     * run.
     */
    private final RenderContext alpha;
    /**
     * Colour written into rows of failed strips: white unless the data info has a nonzero frame
     * index.
     */
    private int fillValue = ColorUtils.white();

    private final ImageDecoder reader;
    /**
     * Null when data info exists but is inactive; release checks for null before use.
     */
    private final IntegerSink postFilter;
    private final int bitsPerPixel;
    private final int colOrigin;
    private final int rowOrigin;
    private final int lastByteIndex;
    private int lastDecodedRow;
    /**
     * First row of the strip after a failed one; rows below it are filled instead of read. It
     * stays 0 until a strip fails on a nonzero frame.
     */
    private int failedStripEnd;
    private final boolean is16Bit;

    public TiffRasterLoader(ImageDecoder decoder, TiffDataReader dataSource, com.aspose.drawing.internal.imaging2.PixelWriter writer, RectangleInt tile, MemoryScope scope) {
        super(decoder.getTags(), scope);

        // rowOrigin holds the construction tile's left edge and colOrigin its right edge.
        // readSamples compares later tiles against them to decide when to set the pixel writer range
        // and when to advance strips.
        this.rowOrigin = tile.getLeftEdge();
        this.colOrigin = tile.getRight();
        this.writer = writer;
        this.dataSource = dataSource;
        this.reader = decoder;

        // Decides between long[] and int[] pixel buffers for every read and write in this
        // instance.
        is16Bit = supportsSixteenBit(this.writer, reader);

        this.stripOffsets = decoder.getTags().getLongArrayTag(273);
        this.stripRows = new OffsetTable(decoder.getRowsPerStrip(), this.stripOffsets.length, decoder.getHeight());

        // Colour lookup built from the tile context, handed to the pixel writer for converting
        // samples.
        final int[][] lookup = TiffColorDecoder.buildLookupTable(getTileContext());

        this.pixelWriter = decoder.createPixelWriter(getTileContext(), lookup, tile, this.is16Bit);

        // This holds bits per pixel. Every byte offset below is computed in bits
        // and then divided by 8.
        this.bitsPerPixel = getTileContext().bitsPerPixel;
        // Bytes per full image row, rounded up: 24 bits and width 10 give (240 + 7) / 8 = 30.
        this.rowBytes = (bitsPerPixel * decoder.getWidth() + 7) / 8;
        this.alpha = decoder.getDataInfo();
        // Byte holding a row's last pixel, (240 - 1) / 8 = 29 in that example; startOffset 0 with
        // endByte equal to this marks a full-width tile.
        this.lastByteIndex = (bitsPerPixel * decoder.getWidth() - 1) / 8;

        if (this.alpha != null && this.alpha.getFrameIndex() != 0) {
            this.fillValue = this.alpha.getBackgroundColor().toArgb();
        }
        if (this.alpha == null || this.alpha.isActive()) {
            postFilter = createTileWriter(getTileContext(), tile, alpha);
        } else {
            postFilter = null;
        }
    }

    @Override
    public void release(final RectangleInt tile) {
        // The tile top is captured first so it can be stored as lastDecodedRow before the write.
        final int top = tile.getTopEdge();

        Object samples;
        // Photometric interpretation 6 with compression other than 6 or 7 needs block decoding
        // with the subsampling factors; everything else reads strip bytes directly.
        if (getTileContext().photometricInterpretation == 6 &&
                this.reader.getCompression() != 7 &&
                this.reader.getCompression() != 6) {
            samples = this.readUpsampledSamples(tile);
        } else {
            samples = this.readSamples(tile);
        }

        if (this.is16Bit) {
            // Samples are long[] here because readSamples allocates long[] in 16-bit mode, and
            // readUpsampledSamples rejects that mode.
            final long[] samplesAs16BitRepresentation = TypeHelper.cast(samples, long[].class);
            if (this.reader.hasSimpleLayout()) {
                this.reader.blendWithBackground(samplesAs16BitRepresentation, 0, samplesAs16BitRepresentation.length);
            }
            // Recorded before the write. The next readSamples call that starts on this row first
            // asks the pixel writer for pixels.
            this.lastDecodedRow = top;
            ((BlockRenderer)this.writer).renderBlocks(tile, samplesAs16BitRepresentation, tile.getLocation(), new IntPoint(tile.getRight(), tile.getBottom()));
        } else {
            final int[] pixels = TypeHelper.cast(samples, int[].class);
            // The filter runs only when data info is absent or active, exists and is enabled;
            // after it writes, the image options are invalidated.
            if ((this.alpha == null || this.alpha.isActive())
                    && this.postFilter != null && this.postFilter.isEnabled()) {
                this.postFilter.writeInts(pixels, tile);
                getImageOptions().invalidate();
            }
            if (this.reader.hasSimpleLayout()) {
                this.reader.blendWithBackground(pixels, 0, pixels.length);
            }
            this.lastDecodedRow = top;
            this.writer.write(tile, pixels, tile.getLocation(), new IntPoint(tile.getRight(), tile.getBottom()));
        }
    }

    @Override
    public long getBytesPerPixel() {
        // The per-pixel buffer size, 4 bytes or 8 in 16-bit mode, doubled: 8 or 16.
        final int bytesPerPixel = this.is16Bit ? 8 : 4;
        return bytesPerPixel * 2L;
    }

    @Override
    protected void onDisposed() {
        if (postFilter != null)
            postFilter.dispose();
        super.onDisposed();
    }

    /**
     * Writes fillValue from pos[0] up to pixel index endPos, capped by the tile size, advancing
     * pos[0]. int[] buffers get the ARGB value, long[] buffers its ColorUtils.expandArgb form;
     * other types are left as is. samplesCount 48, pos 32 and endPos 64 give min(16, 32) = 16
     * pixels.
     */
    private void fillMissingRows(Object pixels, final int samplesCount, int endPos, final int[] pos) {
        endPos = MathUtil.min(samplesCount - pos[0], endPos - pos[0]);

        final int[] pixels32 = TypeHelper.tryCast(pixels, int[].class);
        if (pixels32 != null) {
            final int intColor = this.fillValue;
            for (int j = 0; j < endPos; ++j)
                pixels32[pos[0]++] = intColor;
        } else {
            final long[] pixels64 = TypeHelper.tryCast(pixels, long[].class);
            if (pixels64 != null) {
                final long longColor = ColorUtils.expandArgb(this.fillValue);

                for (int j = 0; j < endPos; ++j)
                    pixels64[pos[0]++] = longColor;
            }
        }

    }

    /**
     * Walks rows n from the tile top to its bottom, computing each read's byte position in the
     * current strip and streaming it through a StreamSegmentReader into the pixel writer, which
     * converts bytes into the pixel buffer. i counts pixels filled so far and travels in a
     * one-element array so the writer can advance it.
     */
    private Object readSamples(RectangleInt tile) {
        final int column = tile.getWidth();
        final int x = tile.getLeftEdge();
        final int row = tile.getHeight();
        final int col_edge = tile.getRight();
        final int y = tile.getTopEdge();
        final int row_edge = tile.getBottom();
        final int samplesCount = column * row;

        // Reserves 8 bytes per pixel in 16-bit mode, else 4 plus whatever the writer's
        // LongFunction adds, before the buffer is allocated.
        long requestedMemoryInBytes;
        if (this.is16Bit) {
            requestedMemoryInBytes = samplesCount * 8L;
        } else {
            requestedMemoryInBytes = samplesCount * 4L;
            final LongFunction memoryRequest = TypeHelper.tryCast(this.writer, LongFunction.class);
            if (memoryRequest != null)
                requestedMemoryInBytes += memoryRequest.transform(samplesCount);
        }
        this.reader.reserveMemory(requestedMemoryInBytes);

        int i = 0;
        final Object pixels;
        if (this.is16Bit)
            pixels = new long[samplesCount];
        else
            pixels = new int[samplesCount];

        // When the previous tile started on the same row, the pixel writer may supply leading pixels
        // without any read, and i moves past them.
        if (this.lastDecodedRow == y) {
            final int[] pos = new int[] { i };
            this.pixelWriter.writeIndexed(pixels, samplesCount, pos);
            i = pos[0];
        }

        final CancellationState cancellation = DefaultCancellationState.current();

        if (i < samplesCount) {
            // Byte offsets of the tile's columns within a row, computed in bits then divided by 8:
            // 24 bits, x = 4 and right edge 8 give bytes 12 to 23. Pixels already written by
            // writeIndexed move startOffset by i.
            final int startOffset = this.bitsPerPixel * (x + i) / 8;
            final int endByte = (col_edge * this.bitsPerPixel - 1) / 8;
            final int stripSize = endByte - startOffset + 1;
            int j = 0;
            if (y > 0) {
                j = this.stripRows.findIndex(y);
            }
            int n = y;
            while (i < samplesCount && n < row_edge) {
                // Moves to the next strip at its first row, but only when this tile's right edge
                // equals the construction tile's.
                if (n == this.stripRows.getOffset(j + 1) && this.colOrigin == col_edge) {
                    j++;
                }
                if (j < 0 || j >= this.stripOffsets.length) {
                    throw new TiffInvalidStateException("The image strip index is out of range.");
                }

                // Rows of a failed strip are filled with fillValue up to the strip's end in one
                // call, and n resumes after the filled pixels: width 16, y 10 and failedStripEnd
                // 14 fill to pixel 64, so n becomes 14.
                if (n < this.failedStripEnd) {
                    final int skipCount = column * (this.failedStripEnd - y);
                    int[] pos = new int[] { i };
                    this.fillMissingRows(pixels, samplesCount, skipCount, pos);
                    i = pos[0];
                    n = i / column + y;
                    continue;
                }

                // Only a tile starting at the construction tile's left edge resets the writer's
                // range to this row.
                if (x == this.rowOrigin) {
                    this.pixelWriter.setRange(x, n);
                }

                // Strip start as unsigned 32-bit, plus whole rows from the strip's first row to n,
                // plus the tile's byte offset in the row.
                final long stripOffset = (this.stripOffsets[j] & 0xFFFFFFFFL) +
                        (long) (n - this.stripRows.getOffset(j)) * this.rowBytes + startOffset;

                int rowsToProcess = 1;
                // A full-width tile's rows are contiguous, so one read covers the rest of the
                // strip up to the tile bottom; narrower tiles read one row per pass.
                if (startOffset == 0 && endByte == this.lastByteIndex) {
                    rowsToProcess = MathUtil.min(this.stripRows.getOffset(j + 1) - n, row_edge - n);
                }

                // Pixel index just past this pass's rows; reaching it ends the inner loop, e.g.
                // width 16, y 10, n 12 and three rows give 80.
                final long nextByteIndex = (long) (n - y + rowsToProcess) * column;
                final long size = (long) rowsToProcess * stripSize * this.pixelWriter.getLength();

                final StreamSegmentReader segmentReader = new StreamSegmentReader(this.dataSource, stripOffset, size);
                while (true) {
                    if (cancellation != null && cancellation.isCancelled()) {
                        throw new OperationInterruptedException("The operation has been interrupted.");
                    }
                    final CacheKey result = segmentReader.read();
                    // Any nonzero result length ends this pass. On a nonzero frame failedStripEnd
                    // moves to the next strip's first row and pixels up to it are filled;
                    // otherwise the error text from name is thrown.
                    if (result.length != 0) {
                        if (this.alpha != null && alpha.getFrameIndex() != 0) {
                            this.failedStripEnd = this.stripRows.getOffset(j + 1);
                            final int skipCount = column * (this.failedStripEnd - y);
                            final int[] pos = new int[] { i };
                            this.fillMissingRows(pixels, samplesCount, skipCount, pos);
                            i = pos[0];
                        } else {
                            throw new TiffInvalidStateException(StringFormatter.concat(new String[] { "Failed to decode the image strip ", NumberFormatter.format(j), ". Details: ", result.name }));
                        }
                        break;
                    } else {
                        final int[] pos = new int[] { i };
                        this.pixelWriter.writeBytePixels(result.bytes, result.offset, pixels, samplesCount, pos);
                        i = pos[0];
                        if (i >= nextByteIndex) {
                            break;
                        }
                    }
                }

                // Advances by this pass's rows whether the read finished or was cut short.
                n += rowsToProcess;
            }
        }

        return pixels;
    }

    /**
     * Subsampled path, 32-bit output only. Each pass decodes the band of subsampling blocks
     * covering the tile's columns and the current block row, or every row to the strip end for a
     * full-width tile. It then feeds the tile's slices to the pixel writer.
     */
    private Object readUpsampledSamples(RectangleInt tile) {
        if (this.is16Bit) {
            throw new NotImplementedException("Upsampling 16-bit TIFF image data is not supported at the moment.");
        }

        final int column = tile.getWidth();
        final int x = tile.getLeftEdge();
        final int row = tile.getHeight();
        final int col_edge = tile.getRight();
        final int y = tile.getTopEdge();
        final int row_edge = tile.getBottom();
        final int samplesCount = column * row;
        // Whole bytes per pixel, used to turn a pixel position in the decoded band into a byte
        // offset.
        final int bitPerPixelByte = (this.getTileContext().bitsPerPixel + 7) / 8;
        // Factors are read as unsigned 16-bit values; zero would divide by zero below, so it is
        // rejected.
        final int chromaSubsamplingX = this.getTileContext().subsampling[0] & 0xffff;
        final int chromaSubsamplingY = this.getTileContext().subsampling[1] & 0xffff;
        if (chromaSubsamplingX == 0 || chromaSubsamplingY == 0) {
            throw new TiffInvalidStateException("Invalid YCbCr subsampling factors.");
        }
        // First and last block columns the tile touches: factor 2, x = 3 and right edge 8 give
        // blocks 1 to 3.
        final int blocksPerRow = this.reader.getWidth() / chromaSubsamplingX;
        final int start_block_x = x / chromaSubsamplingX;
        final int block_column = MathUtil.max(x, col_edge - 1) / chromaSubsamplingX;

        long requestedMemoryInBytes = samplesCount * 4L;

        LongFunction memoryRequest = TypeHelper.tryCast(this.writer, LongFunction.class);
        if (memoryRequest != null) {
            requestedMemoryInBytes += memoryRequest.transform(samplesCount);
        }

        this.reader.reserveMemory(requestedMemoryInBytes);

        int i = 0;
        final int[] pixels = new int[samplesCount];
        if (this.lastDecodedRow == y) {
            final int[] pos = new int[] { i };
            this.pixelWriter.writeIndexed(pixels, samplesCount, pos);
            i = pos[0];
        }

        if (i < samplesCount) {
            final int startOffset = this.bitsPerPixel * (x + i) / 8;
            final int endByte = (col_edge * this.bitsPerPixel - 1) / 8;
            final int columnSize = endByte - startOffset + 1;
            int j = 0;
            if (y > 0) {
                j = this.stripRows.findIndex(y);
            }

            // Current image row.
            int n = y;
            // Main loop to render the image data tiles.
            while (i < samplesCount && n < row_edge) {
                // Move to the next strip once its first row is reached.
                if (n == this.stripRows.getOffset(j + 1) && this.colOrigin == col_edge) {
                    j++;
                }
                if (j < 0 || j >= this.stripOffsets.length) {
                    throw new TiffInvalidStateException("The image strip index is out of range.");
                }

                if (n < this.failedStripEnd) {
                    final int skipCount = column * (this.failedStripEnd - y);
                    int[] pos = new int[] { i };
                    this.fillMissingRows(pixels, samplesCount, skipCount, pos);
                    i = pos[0];
                    n = i / column + y;
                    continue;
                }

                if (x == this.rowOrigin) {
                    this.pixelWriter.setRange(x, n);
                }

                // Calculating required offset for the next step
                final int block_y0 = n / chromaSubsamplingY;
                final long stripOffset = this.stripOffsets[j] & 0xFFFFFFFFL;
                // A pass ends at the tile bottom or the end of the current block row, whichever is
                // first: factor 2, y = 4, n = 5 and bottom 10 give min(5, 1) = 1 row.
                final int rowRequiredFor = MathUtil.max(y, row_edge - 1) + 1 - n;
                final int rowAvailableFor = (block_y0 + 1) * chromaSubsamplingY - n;

                boolean isFullRowsProcessed = false;
                int rowsToProcess = MathUtil.min(rowRequiredFor, rowAvailableFor);
                // A full-width tile takes every row up to the strip end, capped by the tile
                // bottom.
                if (startOffset == 0 && endByte == this.lastByteIndex) {
                    final int maxY0 = this.stripRows.getOffset(j + 1);
                    rowsToProcess = MathUtil.min(maxY0 - n, row_edge - n);
                    isFullRowsProcessed = true;
                }

                // Row where this pass starts, used to locate each row's slice in the decoded band.
                final int prevRowIndex = n;
                final int row_index = n + rowsToProcess - 1;
                final int strip_row_y0 = row_index / chromaSubsamplingY;

                // The pass widened to whole blocks: (3 - 1 + 1) * 2 = 6 columns in the example,
                // and every block row from block_y0 to the pass's last row. The decoder is sized
                // for this area.
                final int aligned_width = (block_column - start_block_x + 1) * chromaSubsamplingX;
                final int available_row_count = (strip_row_y0 - block_y0 + 1) * chromaSubsamplingY;
                final PixelDecoder codec = SubsamplingBase.createDecoder(this.reader.getTags(), aligned_width, available_row_count, this.getContext());
                final int blockSize = codec.getBlockSize();
                long blockOffset = stripOffset;
                // Band offset: strip start, plus blocks before block row block_y0 and column
                // start_block_x, minus the bytes of all rows before this strip.
                blockOffset += ((long) block_y0 * blocksPerRow + start_block_x) * blockSize;
                blockOffset -= (long) this.stripRows.getOffset(j) * this.rowBytes;

                final long requiredBlockSize = (long) aligned_width * available_row_count * blockSize;
                // Pixel index just past the last needed row.
                final long nextByteIndex = (long) (n + rowsToProcess - y) * column;
                final long rowByteSpan = (long) rowsToProcess * columnSize;

                final StreamSegmentReader segmentReader = new StreamSegmentReader(this.dataSource, blockOffset, requiredBlockSize);
                while (true) {
                    final CacheKey result = segmentReader.read();
                    if (result.length != 0) {
                        // On a nonzero frame a failure fills pixels up to the next strip's first
                        // row and records it in failedStripEnd; otherwise it throws.
                        if (this.alpha != null && alpha.getFrameIndex() != 0) {
                            this.failedStripEnd = this.stripRows.getOffset(j + 1);
                            final int skipCount = column * (this.failedStripEnd - y);
                            final int[] pos = new int[] { i };
                            this.fillMissingRows(pixels, samplesCount, skipCount, pos);
                            i = pos[0];
                        } else {
                            throw new TiffInvalidStateException(StringFormatter.concat(new String[] { "Failed to decode the image strip ", NumberFormatter.format(j), ". Details: ", result.name }));
                        }
                        break;
                    } else {
                        final ByteStreamCollection decodedBlock = codec.decode(result.bytes);

                        // A full-row pass handles all rows as one rowByteSpan slice; otherwise
                        // each row gets a columnSize slice.
                        final long size = isFullRowsProcessed ? rowByteSpan : columnSize;
                        final int blockRowsCount = isFullRowsProcessed ? 1 : rowsToProcess;
                        // If full rows were read and the decoded length matches exactly, the
                        // decoded buffer goes to the pixel writer unchanged. Otherwise each row's
                        // slice is first copied into a row-sized buffer.
                        final boolean isOriginalBuffer = isFullRowsProcessed && decodedBlock.size() == size;

                        final ByteStreamCollection outputBlock = isOriginalBuffer ? decodedBlock : new ByteFlatArray(new byte[(int)size]);
                        if (isOriginalBuffer) {
                            final int[] pos = new int[] { i };
                            this.pixelWriter.writePixels(outputBlock, outputBlock.size(), pixels, samplesCount, pos);
                            i = pos[0];
                        } else {
                            // Each row's slice begins at band row times aligned_width plus the
                            // tile's column inside its first block, times whole bytes per pixel;
                            // outputBlock.size() bytes are copied and written. aligned_width 6,
                            // block row 1, column 1 and 3 bytes give offset 21.
                            for (int blockRowIndex = 0; blockRowIndex < blockRowsCount; blockRowIndex++) {
                                final long block_y = prevRowIndex + blockRowIndex - (long) block_y0 * chromaSubsamplingY;
                                final long block_x = x - (long) start_block_x * chromaSubsamplingX;
                                final long x_in_block = block_y * aligned_width + block_x;
                                ByteBuffer2.copy(decodedBlock, (int)(x_in_block * bitPerPixelByte), outputBlock, 0L, outputBlock.size());
                                final int[] pos = new int[] { i };
                                this.pixelWriter.writePixels(outputBlock, outputBlock.size(), pixels, samplesCount, pos);
                                i = pos[0];
                            }
                        }

                        if (i >= nextByteIndex) {
                            break;
                        }
                    }
                }

                // Advances by this pass's rows whether the read finished or was cut short.
                n += rowsToProcess;
            }
        }
        return pixels;
    }
}
