/*
 * Holds strip layout settings for a TIFF raster and routes its output through an LzwBitEncoder.
 * decodeLineWithColorMap hands each region to the raster for the given options, writing into the
 * StripBufferWrapper that wrap builds and caches on first use after starting the encoder's first
 * chunk. RowStripWriter splits a run of rows into blocks, ending one encoder chunk and beginning
 * the next at each block boundary.
 */
package com.aspose.drawing.internal.ccitt;

import com.aspose.drawing.internal.tiffcodec.TiffRasterDecoder;
import com.aspose.drawing.internal.codec.LzwBitEncoder;
import com.aspose.drawing.internal.chunks.ChunkedStream;
import com.aspose.drawing.internal.geometry2.Completable;
import com.aspose.drawing.internal.imaging2.DataSink;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.tiff6.TiffTagSet;
import com.aspose.drawing.internal.uri.MathUtil;

public class StripEncoder extends TiffRasterDecoder {
    private StripBufferWrapper encoder;
    private int rowsPerStrip;
    private int bytesPerRow;
    private boolean compressed;
    private int predictor;
    private int colorChannels;
    private int bitsPerComponent;
    private TiffRasterDecoder.ScanlineConverter scratchBuffer;

    public StripEncoder(TiffTagSet tiffImageTags, int width, int height) {
        super(tiffImageTags, width, height);
    }

    public int getRowsPerStrip() {
        return rowsPerStrip;
    }

    public void setRowsPerStrip(int value) {
        rowsPerStrip = value;
    }

    public int getBytesPerRow() {
        return bytesPerRow;
    }

    /**
     * Read only when wrap first builds the encoder, so it must be set before the first wrap call
     * to take effect.
     */
    public void setBytesPerRow(int value) {
        bytesPerRow = value;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void disposeInternal(boolean value) {
        compressed = value;
    }

    public int getPredictor() {
        return predictor;
    }

    public void setPredictor(int value) {
        predictor = value;
    }

    public int getColorChannels() {
        return colorChannels;
    }

    public void setColorChannels(int value) {
        colorChannels = value;
    }

    public int getBitsPerComponent() {
        return bitsPerComponent;
    }

    public void setBitsPerComponent(int value) {
        bitsPerComponent = value;
    }

    @Override
    public void decodeLineWithColorMap(byte[] buffer, RectangleInt region, DataSink output,
                                       ImageCreateOptions imageCreateOptions) {
        getOptionsRaster(imageCreateOptions).writeData(buffer, region, wrap(output));
    }

    @Override
    protected DataSink wrap(DataSink encoder) {
        if (this.encoder == null) {
            LzwBitEncoder buffer = new LzwBitEncoder(encoder, bytesPerRow);
            buffer.beginChunk();
            this.encoder = new StripBufferWrapper(buffer, getTags());
        }

        return this.encoder;
    }

    @Override
    protected void releaseResources() {
        // The null check and reset make a second release call skip the dispose.
        if (scratchBuffer != null) {
            scratchBuffer.dispose();
            scratchBuffer = null;
        }

        super.releaseResources();
    }

    private static class StripBufferWrapper extends ChunkedStream<LzwBitEncoder> {
        public StripBufferWrapper(LzwBitEncoder inner, TiffTagSet info) {
            super(inner, info);
        }

        @Override
        public void flush() {
            skip(1);
        }
    }

    /**
     * Counts rows through blocks of firstBlockRows, the last block taking whatever is left; e.g.
     * 10 rows in blocks of 4 end chunks of 4, 4 and 2.
     */
    private static class RowStripWriter implements DataSink, Completable {
        private final LzwBitEncoder sink;
        private final int firstBlockRows;
        private final int totalRows;
        private int blockRows;
        private int remainingRows;
        private int rowsLeft;

        public RowStripWriter(LzwBitEncoder sink, int totalRows, int firstBlockRows) {
            this.firstBlockRows = firstBlockRows;
            this.sink = sink;
            this.totalRows = totalRows;
            execute();
        }

        @Override
        public void flush() {
            skip(1);
        }

        @Override
        public void skip(int numBytes) {
            // numBytes is subtracted from a row count, so each unit skipped is one row; flush
            // skips one.
            rowsLeft -= numBytes;

            // A block closes only when rowsLeft lands exactly on zero; a skip larger than what is
            // left drives it negative and no chunk ends.
            if (rowsLeft == 0) {
                sink.endChunk(MathUtil.min(blockRows, remainingRows));
                // Subtracting the full blockRows can leave remainingRows negative after the short
                // last block, e.g. 2 - 4 = -2, which stops further chunks.
                remainingRows -= blockRows;

                if (remainingRows > 0) {
                    rowsLeft = MathUtil.min(blockRows, remainingRows);
                    sink.beginChunk();
                }
            }
        }

        @Override
        public void write(byte[] buffer, int numBytes) {
            sink.encode(buffer, numBytes);
        }

        @Override
        public void execute() {
            blockRows = firstBlockRows;
            remainingRows = totalRows;
            rowsLeft = blockRows;
            sink.beginChunk();
        }
    }
}
