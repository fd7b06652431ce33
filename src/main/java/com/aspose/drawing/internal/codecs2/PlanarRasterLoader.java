package com.aspose.drawing.internal.codecs2;

import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.errors.TiffInvalidStateException;
import com.aspose.drawing.internal.geometry2.CacheKey;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.layout.OffsetTable;
import com.aspose.drawing.internal.layout.StreamSegmentReader;
import com.aspose.drawing.internal.operations.OperationInterruptedException;
import com.aspose.drawing.internal.threadstate.CancellationState;
import com.aspose.drawing.internal.threadstate.DefaultCancellationState;
import com.aspose.drawing.internal.tiff.TiffColorDecoder;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.internal.tiffcodecs.ImageDecoder;
import com.aspose.drawing.internal.tileprocessors.TileProcessorBase;
import com.aspose.drawing.internal.uri.NumberFormatter;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * Decodes TIFF strips of separate planes (planar configuration 2) one tile at a time into ARGB
 * int pixels and hands them to the writer. Each plane holds one sample of every pixel in its own
 * strips; the strips of plane p follow those of plane p - 1 in the strip offsets. The samples of
 * a row are read from every plane, interleaved into chunky order and decoded as
 * {@link TiffRasterLoader} decodes chunky rows.
 */
public class PlanarRasterLoader extends TileProcessorBase {
    private final ImageDecoder reader;
    private final TiffDataReader dataSource;
    private final PixelWriter writer;
    private final com.aspose.drawing.internal.layout.PixelWriter predictor;
    private final OffsetTable stripRows;
    private final long[][] planeStrips;
    private final int planeCount;
    private final int bytesPerSample;
    private final int planeRowBytes;
    private final int rowOrigin;
    private int lastDecodedRow = -1;

    public PlanarRasterLoader(ImageDecoder decoder, TiffDataReader dataSource, PixelWriter writer, RectangleInt tile, MemoryScope scope) {
        super(decoder.getTags(), scope);
        this.reader = decoder;
        this.dataSource = dataSource;
        this.writer = writer;
        this.rowOrigin = tile.getLeftEdge();
        this.planeCount = getTileContext().samplesPerPixel & 0xFFFF;
        if (this.planeCount == 0) {
            throw new TiffInvalidStateException("The samples per pixel are not defined.");
        }

        // The planes hold whole samples of one width, for example 8 or 16 bits.
        int bitsPerSample = getTileContext().bitsPerPixel / this.planeCount;
        if (bitsPerSample % 8 != 0) {
            throw new TiffInvalidStateException("Separate planes are supported for whole-byte samples only.");
        }

        this.bytesPerSample = bitsPerSample / 8;
        this.planeRowBytes = decoder.getWidth() * this.bytesPerSample;

        long[] offsets = decoder.getStripOffsets();
        int stripsPerPlane = offsets.length / this.planeCount;
        this.planeStrips = new long[this.planeCount][];
        for (int plane = 0; plane < this.planeCount; plane++) {
            this.planeStrips[plane] = new long[stripsPerPlane];
            System.arraycopy(offsets, plane * stripsPerPlane, this.planeStrips[plane], 0, stripsPerPlane);
        }

        this.stripRows = new OffsetTable(decoder.getRowsPerStrip(), stripsPerPlane, decoder.getHeight());
        int[][] lookup = TiffColorDecoder.buildLookupTable(getTileContext());
        this.predictor = decoder.createPixelWriter(getTileContext(), lookup, tile, false);
    }

    @Override
    public long getBytesPerPixel() {
        // 4 bytes for the int pixel and as many again for the interleaved samples.
        return 8L;
    }

    @Override
    public void release(RectangleInt tile) {
        int[] pixels = readSamples(tile);
        this.lastDecodedRow = tile.getBottom();
        this.writer.write(tile, pixels, tile.getLocation(), new IntPoint(tile.getRight(), tile.getBottom()));
    }

    /**
     * Reads the tile row by row: the tile's samples of each plane, interleaved into one chunky
     * row, go through the predictor into the pixel array.
     */
    private int[] readSamples(RectangleInt tile) {
        int column = tile.getWidth();
        int x = tile.getLeftEdge();
        int y = tile.getTopEdge();
        int rowEdge = tile.getBottom();
        int samplesCount = column * tile.getHeight();
        int[] pixels = new int[samplesCount];

        int[] pos = new int[] { 0 };
        // A tile that starts on the row the previous tile ended on may get its first pixels from
        // the predictor without a read.
        if (this.lastDecodedRow == y) {
            this.predictor.writeIndexed(pixels, samplesCount, pos);
        }

        CancellationState cancellation = DefaultCancellationState.current();
        int startByte = x * this.bytesPerSample;
        int rowSampleBytes = column * this.bytesPerSample;
        byte[] interleaved = new byte[rowSampleBytes * this.planeCount];
        int row = y + pos[0] / column;
        int strip = this.stripRows.findIndex(row);
        while (pos[0] < samplesCount && row < rowEdge) {
            if (cancellation != null && cancellation.isCancelled()) {
                throw new OperationInterruptedException("The operation has been interrupted.");
            }

            if (row == this.stripRows.getOffset(strip + 1)) {
                strip++;
            }

            if (strip < 0 || strip >= this.planeStrips[0].length) {
                throw new TiffInvalidStateException("The image strip index is out of range.");
            }

            if (x == this.rowOrigin) {
                this.predictor.setRange(x, row);
            }

            long rowOffset = (long) (row - this.stripRows.getOffset(strip)) * this.planeRowBytes + startByte;
            for (int plane = 0; plane < this.planeCount; plane++) {
                byte[] samples = readPlaneRow(strip, plane, (this.planeStrips[plane][strip] & 0xFFFFFFFFL) + rowOffset, rowSampleBytes);
                for (int i = 0, j = plane * this.bytesPerSample; i < rowSampleBytes; i += this.bytesPerSample, j += this.planeCount * this.bytesPerSample) {
                    System.arraycopy(samples, i, interleaved, j, this.bytesPerSample);
                }
            }

            this.predictor.writeBytePixels(interleaved, interleaved.length, pixels, samplesCount, pos);
            row++;
        }

        return pixels;
    }

    private byte[] readPlaneRow(int strip, int plane, long offset, int length) {
        byte[] result = new byte[length];
        int filled = 0;
        StreamSegmentReader segmentReader = new StreamSegmentReader(this.dataSource, offset, length);
        while (filled < length) {
            CacheKey chunk = segmentReader.read();
            // A nonzero length reports a read failure, with the details in the name.
            if (chunk.length != 0) {
                throw new TiffInvalidStateException(StringFormatter.concat(new String[] { "Failed to decode the image strip ",
                        NumberFormatter.format(plane * this.planeStrips[0].length + strip), ". Details: ", chunk.name }));
            }

            // The chunk's offset holds how many bytes were placed at the start of its buffer.
            int count = Math.min(chunk.offset, length - filled);
            if (count <= 0) {
                break;
            }

            System.arraycopy(chunk.bytes, 0, result, filled, count);
            filled += count;
        }

        return result;
    }
}
