/*
 * Reads the raw sample bytes of one raster tile from a TIFF's strips and returns them as a byte
 * array, passing every chunk through the pixel reader as it is read. readTile picks one of two
 * loops. The plain strip loop reads byte ranges row by row, or strip by strip for full-width
 * tiles. The subsampled loop, used for photometric interpretation 6 when compression is neither 6
 * nor 7, decodes block bands and slices the tile's rows out of them. Both loops share the strip
 * table, the failedStripEnd marker and lastDecodedRow, which readTile sets after each tile.
 */
package com.aspose.drawing.internal.codecs2;

import com.aspose.drawing.internal.buffers.ByteBuffer2;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.tiffcodecs.ImageDecoder;
import com.aspose.drawing.internal.errors.TiffInvalidStateException;
import com.aspose.drawing.internal.flatarray.ByteFlatArray;
import com.aspose.drawing.internal.geometry2.CacheKey;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.layout.OffsetTable;
import com.aspose.drawing.internal.layout.PixelReader;
import com.aspose.drawing.internal.layout.StreamSegmentReader;
import com.aspose.drawing.internal.operations.OperationInterruptedException;
import com.aspose.drawing.internal.subsampling.PixelDecoder;
import com.aspose.drawing.internal.subsampling.SubsamplingBase;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.internal.threadstate.CancellationState;
import com.aspose.drawing.internal.threadstate.DefaultCancellationState;
import com.aspose.drawing.internal.tileprocessors.RasterTileProcessor;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.NumberFormatter;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * Reads a tile's strip data as raw bytes in the order they are read, feeding the same bytes to the
 * pixel reader.
 */
public class TiffByteStripLoader extends RasterTileProcessor {
    private final ImageDecoder reader;
    private final RectangleInt stripState = new RectangleInt();
    /**
     * Start offset of every strip, read from tag 273; each entry is masked to an unsigned 32-bit
     * value before use.
     */
    private final long[] stripOffsets;
    /**
     * Row-to-strip table: the loops use findIndex(row) for the strip that holds a row and
     * getOffset(j) as the first row of strip j.
     */
    private final OffsetTable stripRows;
    /**
     * Bytes in one full image row, rounded up to whole bytes: 24 bits per pixel and width 10 give
     * (240 + 7) / 8 = 30; 1 bit and width 10 give 2.
     */
    private final int rowBytes;
    private final int bitsPerPixel;
    /**
     * Index of the byte holding a row's last pixel, e.g. (240 - 1) / 8 = 29 for the 24-bit
     * example; a tile with startOffset 0 and endByte equal to this spans the full row.
     */
    private final int lastByteIndex;
    private final PixelReader pixelReader;
    /**
     * First row of the strip after one that failed to decode; both loops skip rows below it on
     * this and later tiles. It stays 0 until a failure on a nonzero frame.
     */
    private int failedStripEnd;
    /**
     * Top row of the previous tile read, 0 before any read.
     */
    private int lastDecodedRow;

    public TiffByteStripLoader(ImageDecoder codec, TiffDataReader sourceBuffer, ImageCreateOptions createOptions, ImageRenderer targetFormat, RectangleInt tile) {
        super(sourceBuffer, createOptions, targetFormat, codec);

        this.reader = codec;
        // Keeps a copy of the construction tile. Its left and right edges decide when the
        // pixel reader range is set and when strips advance.
        tile.copyTo(stripState);
        this.stripOffsets = codec.getTags().getLongArrayTag(273);
        // Built from rows per strip, strip count and image height; it supplies the strip row
        // boundaries both loops compare against.
        this.stripRows = new OffsetTable(codec.getRowsPerStrip(), this.stripOffsets.length, codec.getHeight());
        this.pixelReader = codec.createPixelReader(this.targetFormat, getTileContext(), tile.copy());
        this.bitsPerPixel = getTileContext().bitsPerPixel;
        this.rowBytes = ((bitsPerPixel * codec.getWidth()) + 7) / 8;
        this.lastByteIndex = (bitsPerPixel * codec.getWidth() - 1) / 8;
    }

    @Override
    protected byte[] readTile(RectangleInt tile) {
        // The tile top is taken before the read so it can be stored once the read has finished.
        final int n = tile.getTopEdge();
        final byte[] result;
        // Photometric interpretation 6 with compression other than 6 or 7 goes through the block
        // decoder using the subsampling factors; all other images read plain strip bytes.
        if (getTileContext().photometricInterpretation == 6 &&
                this.reader.getCompression() != 7 &&
                this.reader.getCompression() != 6) {
            result = createConverter(tile.copy());
        }
        else {
            result = computePitch(tile.copy());
        }
        // Recorded after the read. The next tile starting on this row lets the pixel reader supply
        // its leading pixels first.
        this.lastDecodedRow = n;
        return result;
    }

    /**
     * Walks rows n from the tile top to its bottom, computes each read's byte position inside the
     * current strip and streams that range through a StreamSegmentReader, giving every chunk to
     * the pixel reader and appending it to rawData. i counts tile pixels delivered so far; it is
     * passed in a one-element array so the pixel reader can advance it.
     */
    private byte[] computePitch(RectangleInt tile) {
        final int samplesCount = tile.getWidth() * tile.getHeight();
        final int column = tile.getWidth();
        final int x = tile.getLeftEdge();
        final int col_edge = tile.getRight();
        final int y = tile.getTopEdge();
        final int row_edge = tile.getBottom();

        int i = 0;
        final byte[] rawData = this.allocateBuffer(tile.copy());
        int bufferOffset = 0;

        // When the previous tile started on the same row, the pixel reader may supply leading pixels,
        // and i moves past them.
        if (this.lastDecodedRow == y) {
            final int[] pos = new int[] { i };
            this.pixelReader.readIndexed(samplesCount, pos);
            i = pos[0];
        }

        final CancellationState cancellation = DefaultCancellationState.current();

        if (i < samplesCount) {
            // Row byte positions of the tile's columns, computed in bits and divided by 8. With 24
            // bits per pixel, x = 4, right edge 8 and i = 0: startOffset 12, endByte (192 - 1) / 8
            // = 23, stripSize 12 bytes. Pixels already supplied by readIndexed shift startOffset
            // by i.
            final int startOffset = this.bitsPerPixel * (x + i) / 8;
            final int endByte = (col_edge * this.bitsPerPixel - 1) / 8;
            final int stripSize = endByte - startOffset + 1;
            int j = 0;
            // A tile at the top keeps strip index 0 without a lookup.
            if (y > 0) {
                j = this.stripRows.findIndex(y);
            }


            // Current image row.
            int n = y;

            // Main loop to render the image data tiles.
            while (i < samplesCount && n < row_edge) {
                // Move to the next strip once its first row is reached.
                if (n == this.stripRows.getOffset(j + 1) && this.stripState.getRight() == col_edge) {
                    j++;
                }
                // Catches both a findIndex result outside the table and an advance past the last
                // strip.
                if (j < 0 || j >= this.stripOffsets.length) {
                    throw new TiffInvalidStateException("The image strip index is out of range.");
                }

                // Rows of a failed strip are skipped one at a time: i jumps to the start of the
                // next tile row and n follows, e.g. width 16, y 10, n 12 gives i = 48 and n = 13.
                // Nothing is written to rawData for them.
                if (n < this.failedStripEnd) {
                    i = (n - y + 1) * column;
                    n = i / column + y;
                    continue;
                }

                // Only a tile starting at the construction tile's left edge resets the pixel
                // reader's range to this row.
                if (x == this.stripState.getLeftEdge()) {
                    this.pixelReader.setRange(x, n);
                }

                // Absolute offset: the strip start as unsigned 32-bit, plus whole rows from the
                // strip's first row to n, plus the tile's byte offset in the row. Strip at 1000
                // starting at row 8, n = 10, rowBytes 30 and startOffset 12 give 1000 + 60 + 12 =
                // 1072.
                final long stripOffset = ((this.stripOffsets[j] & 0xFFFFFFFFL) + (long) (n - this.stripRows.getOffset(j)) * this.rowBytes) + startOffset;
                int rowsToProcess = 1;
                // A full-width tile's rows lie back to back in the strip, so one read covers the
                // rest of the strip up to the tile bottom; narrower tiles read a single row per
                // pass.
                if (startOffset == 0 && endByte == this.lastByteIndex) {
                    rowsToProcess = MathUtil.min(this.stripRows.getOffset(j + 1) - n, row_edge - n);
                }

                // Pixel index just past this read's rows; reaching it ends the inner loop. Width
                // 16, y 10, n 12 and three rows give (2 + 3) * 16 = 80.
                final long nextByteIndex = (long)(n - y + rowsToProcess) * column;
                final long size = (long)rowsToProcess * stripSize * this.pixelReader.getLength();
                final StreamSegmentReader segmentReader = new StreamSegmentReader(this.sourceBuffer, stripOffset, size);
                // A result of length 0 carries a data chunk, length 1 ends the segment without
                // error, and any other length is a failure whose text is in name.
                while (true) {
                    if (cancellation.isCancelled()) {
                        throw new OperationInterruptedException("The operation has been interrupted.");
                    }

                    final CacheKey result = segmentReader.read();
                    if (result.length != 0) {
                        if (result.length != 1) {
                            // On a nonzero frame a failure marks the rest of this strip as failed
                            // instead of throwing; with no tile buffer or on frame 0 it throws.
                            if (this.tileBuffer != null && this.tileBuffer.getFrameIndex() != 0) {
                                this.failedStripEnd = this.stripRows.getOffset(j + 1);
                            } else {
                                throw new TiffInvalidStateException(StringFormatter.concat(new String[] { "Failed to decode the image strip ", NumberFormatter.format(j), ". Details: ", result.name }));
                            }
                        }
                        break;
                    } else {
                        final int[] pos = new int[] { i };
                        this.pixelReader.readBytePixels(result.bytes, result.offset, samplesCount, pos);
                        i = pos[0];

                        // result.offset is used as the chunk's byte count, so rawData receives
                        // exactly the bytes the pixel reader consumed.
                        System.arraycopy(result.bytes, 0, rawData, bufferOffset, result.offset);
                        bufferOffset += result.offset;

                        if (i >= nextByteIndex) {
                            break;
                        }
                    }
                }

                // Advances by the rows this pass covered, even when the read ended early.
                n += rowsToProcess;
            }
        }

        return rawData;
    }

    /**
     * For each pass it decodes the band of subsampling blocks that covers the tile's columns and
     * the current block row, or every row to the strip end for a full-width tile. It then copies
     * the tile's bytes out of the decoded data, through the pixel reader, into rawData.
     */
    private byte[] createConverter(RectangleInt tile) {
        final int samplesCount = tile.getWidth() * tile.getHeight();
        final int column = tile.getWidth();
        final int row = tile.getHeight();
        final int x = tile.getLeftEdge();
        final int col_edge = tile.getRight();
        final int y = tile.getTopEdge();
        final int row_edge = tile.getBottom();

        int i = 0;
        // Factors are read as unsigned 16-bit values; they divide the width and rows below, so
        // zero is rejected.
        final int chromaSubsamplingX = this.getTileContext().subsampling[0] & 0xffff;
        final int chromaSubsamplingY = this.getTileContext().subsampling[1] & 0xffff;
        if (chromaSubsamplingX == 0 || chromaSubsamplingY == 0) {
            throw new TiffInvalidStateException("Invalid YCbCr subsampling factors.");
        }
        // blocksPerRow counts whole blocks across the image; start_block_x and block_column are
        // the first and last block columns the tile touches. Factor 2, x = 3 and right edge 8 give
        // blocks 1 to 3.
        final int blocksPerRow = this.reader.getWidth() / chromaSubsamplingX;
        final int block_column = MathUtil.max(x, col_edge - 1) / chromaSubsamplingX;
        final int start_block_x = x / chromaSubsamplingX;
        final byte[] rawData = this.allocateBuffer(tile.copy());
        long bufferOffset = 0;
        if (this.lastDecodedRow == y) {
            final int[] pos = new int[] { i };
            this.pixelReader.readIndexed(samplesCount, pos);
            i = pos[0];
        }

        final CancellationState cancellation = DefaultCancellationState.current();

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
                if (n == this.stripRows.getOffset(j + 1) && this.stripState.getRight() == col_edge) {
                    j++;
                }
                if (j < 0 || j >= this.stripOffsets.length) {
                    throw new TiffInvalidStateException("The image strip index is out of range.");
                }

                if (n < this.failedStripEnd) {
                    i = (n - y + 1) * column;
                    n = i / column + y;
                    continue;
                }

                if (x == this.stripState.getLeftEdge()) {
                    this.pixelReader.setRange(x, n);
                }

                // Block row that holds row n.
                final int block_y0 = n / chromaSubsamplingY;
                final long stripOffset = this.stripOffsets[j] & 0xFFFFFFFFL;

                // By default a pass ends at the tile bottom or at the end of the current block
                // row, whichever comes first: factor 2, y = 4, n = 5 and bottom 10 give min(5, 6 -
                // 5) = 1 row.
                int rowsToProcess = MathUtil.min(MathUtil.max(y, row_edge - 1) + 1 - n, (block_y0 + 1) * chromaSubsamplingY - n);
                boolean isFullRowsProcessed = false;

                // A full-width tile takes every row up to the strip end, capped by the rows left
                // in the tile.
                if (startOffset == 0 && endByte == this.lastByteIndex) {
                    rowsToProcess = MathUtil.min(this.stripRows.getOffset(j + 1) - n, row_edge - n);
                    isFullRowsProcessed = true;
                }

                // The pass is widened to whole blocks: aligned_width covers the touched block
                // columns, e.g. (3 - 1 + 1) * 2 = 6, and available_row_count covers every block
                // row from block_y0 to the pass's last row. The decoder is built for that area.
                final int row_index = n + rowsToProcess - 1;
                final int strip_row_y0 = row_index / chromaSubsamplingY;
                final int aligned_width = (block_column - start_block_x + 1) * chromaSubsamplingX;
                final int available_row_count = (strip_row_y0 - block_y0 + 1) * chromaSubsamplingY;
                final PixelDecoder codec = SubsamplingBase.createDecoder(this.reader.getTags(), aligned_width, available_row_count, this.getContext());

                // Band offset: the strip start, plus the blocks before block row block_y0 and
                // block column start_block_x, minus the bytes of all rows before this strip.
                long blockOffset = stripOffset;
                final int blockSize = codec.getBlockSize();
                blockOffset += ((long)block_y0 * blocksPerRow + start_block_x) * blockSize;
                blockOffset -= (long)this.stripRows.getOffset(j) * this.rowBytes;
                // Bytes requested for the whole aligned band.
                final long requiredBlockSize = (long)aligned_width * available_row_count * blockSize;
                final long rowByteSpan = (long)rowsToProcess * columnSize;
                final long nextByteIndex = (long)(n - y + rowsToProcess) * column;

                final StreamSegmentReader segmentReader = new StreamSegmentReader(this.sourceBuffer, blockOffset, requiredBlockSize);
                while (true) {
                    if (cancellation.isCancelled()) {
                        throw new OperationInterruptedException("The operation has been interrupted.");
                    }

                    final CacheKey result = segmentReader.read();
                    if (result.length != 0) {
                        if (result.length != 1) {
                            if (this.tileBuffer != null && this.tileBuffer.getFrameIndex() != 0) {
                                this.failedStripEnd = this.stripRows.getOffset(j + 1);
                            } else {
                                throw new TiffInvalidStateException(StringFormatter.concat(new String[] { "Failed to decode the image strip ", NumberFormatter.format(j), ". Details: ", result.name }));
                            }
                        }
                        break;
                    } else {
                        final ByteStreamCollection decodedBlock = codec.decode(result.bytes);

                        // A full-row pass treats all its rows as one slice of rowByteSpan bytes;
                        // other passes copy one columnSize slice per row.
                        final long size = isFullRowsProcessed ? rowByteSpan : columnSize;
                        final int blockRowsCount = isFullRowsProcessed ? 1 : rowsToProcess;

                        // An exactly sized decoded full-row block goes to the pixel reader as is;
                        // otherwise each slice is copied into a fresh buffer of size bytes first.
                        final boolean isOriginalBuffer = isFullRowsProcessed && decodedBlock.size() == size;
                        final ByteStreamCollection outputBlock = isOriginalBuffer ? decodedBlock : new ByteFlatArray(new byte[(int)size]);
                        if (isOriginalBuffer) {
                            final long offset = decodedBlock.size();
                            final int[] pos = new int[] { i };
                            this.pixelReader.readPixels(outputBlock, outputBlock.size(), samplesCount, pos);
                            i = pos[0];

                            ByteBuffer2.copyToArray(decodedBlock, 0L, rawData, bufferOffset, offset);
                            bufferOffset += offset;
                        } else {
                            // Each slice starts at its pixel inside the aligned band: band row
                            // times aligned_width plus the tile's column inside its first block,
                            // times whole bytes per pixel. aligned_width 6, block_y 1, block_x 1
                            // and 24 bits give (6 + 1) * 3 = 21.
                            for (int blockRowIndex = 0; blockRowIndex < blockRowsCount; blockRowIndex++) {
                                final long block_y = n + blockRowIndex - (long)block_y0 * chromaSubsamplingY;
                                final long block_x = x - (long)start_block_x * chromaSubsamplingX;
                                final long x_in_block = block_y * aligned_width + block_x;
                                final int offset = (int)(x_in_block * ((this.getTileContext().bitsPerPixel + 7) / 8));
                                ByteBuffer2.copy(decodedBlock, offset, outputBlock, 0L, size);
                                final int[] pos = new int[] { i };
                                this.pixelReader.readPixels(outputBlock, outputBlock.size(), samplesCount, pos);
                                i = pos[0];

                                // Each row slice of size bytes is appended to rawData after the
                                // pixel reader has read it.
                                ByteBuffer2.copyToArray(outputBlock, 0L, rawData, bufferOffset, size);
                                bufferOffset += size;
                            }
                        }

                        if (i >= nextByteIndex) {
                            break;
                        }
                    }
                }

                // Advances by the rows this pass covered, even when the read ended early.
                n += rowsToProcess;
            }
        }

        return rawData;
    }
}
