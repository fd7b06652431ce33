/*
 * Packs raw TIFF rows with PackBits run-length coding on their way to a DataSink. wrap builds one
 * PackBitsWriter sized for a strip of rows, starts its first chunk and hands out a
 * PackBitsStreamWrapper around it. Rows given to the writer's write are packed one whole row at a
 * time into its array at bufferPos. endChunk then sends the packed bytes to the underlying sink
 * and passes n on to its skip.
 */
package com.aspose.drawing.internal.ccitt;

import com.aspose.drawing.internal.tiffcodec.TiffRasterDecoder;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.chunks.ChunkedStream;
import com.aspose.drawing.internal.errors.TiffInvalidStateException;
import com.aspose.drawing.internal.imaging2.DataSink;
import com.aspose.drawing.internal.progress.ChunkListener;
import com.aspose.drawing.internal.tiff6.TiffTagSet;

public class PackBitsEncoder extends TiffRasterDecoder {
    private PackBitsStreamWrapper buffer;

    public PackBitsEncoder(TiffTagSet tiffImageTags, int width, int height) {
        super(tiffImageTags, width, height);
    }

    @Override
    protected DataSink wrap(DataSink encoder) {
        // The writer is built on the first call only; later calls return the same wrapper, so
        // packed data and chunk state carry over between calls.
        if (buffer == null) {
            int numSourceRows = getRowsPerStrip();
            PackBitsWriter buffer = new PackBitsWriter(encoder, numSourceRows, getTags());
            buffer.beginChunk();
            this.buffer = new PackBitsStreamWrapper(buffer, getTags());
        }

        return this.buffer;
    }

    private static class PackBitsWriter implements DataSink, ChunkListener {
        private DataSink sink;
        private int rowBytes;
        private int bufferSize;
        private byte[] buffer;
        private int bufferPos;

        public PackBitsWriter(DataSink sink, int rows, TiffTagSet tiffTags) {
            this.sink = sink;
            long imageWidth = tiffTags.isTiled() ? tiffTags.getTileWidth() : tiffTags.getImageWidth();
            // Rows round up to whole bytes, e.g. 24 bits per pixel at 100 pixels wide gives (2400
            // + 7) / 8 = 300; tiled images use the tile width instead.
            int rowBytes = (tiffTags.getTotalBitsPerSample() * (int) imageWidth + 7) / 8;
            // One extra header byte per started 128 bytes covers a row packed entirely as
            // literals, e.g. 300 + 3 = 303.
            int packedRowBytes = rowBytes + ((rowBytes + 127) / 128);
            bufferSize = packedRowBytes * rows;
            this.rowBytes = rowBytes;
        }

        protected PackBitsWriter() {
        }

        @Override
        public final void beginChunk() {
            // Each beginChunk drops any earlier packed data and starts writing at position 0.
            buffer = new byte[bufferSize];
            bufferPos = 0;
        }

        @Override
        public final void endChunk(int n) {
            // Everything packed since beginChunk is written; bufferPos is not reset here.
            sink.write(buffer, bufferPos);
            sink.skip(n);
        }

        /**
         * n must be a positive multiple of rowBytes; a leftover that is not a whole row throws
         * TiffInvalidStateException once the full rows before it are packed.
         */
        public final void encode(byte[] rawBuffer, int n) {
            int bytesRemaining = n;
            int i = 0;

            do {
                bufferPos = packBits(rawBuffer, i, rowBytes, buffer, bufferPos);
                bytesRemaining -= rowBytes;
                i += rowBytes;
            } while (bytesRemaining >= rowBytes);

            if (bytesRemaining != 0) {
                throw new TiffInvalidStateException("The strip has Corrupted data and cannot be decoded.");
            }
        }

    /**
     * Returns the output offset after the packed row. Each pass emits a run of 2 to 127 equal
     * bytes as header -(count-1) and the byte, then a literal of up to 128 bytes as header count-1
     * and the bytes, e.g. A A A B becomes FE A 00 B.
     */
    private static int packBits(byte[] source, int index, int size, byte[] output, int offset) {
        int i = index;
        int e = index + size - 1;
        int e1 = e - 1;

        while (i <= e) {
            byte target = source[i];
            int j = 1;

            for (; (j < 127) && (i < e) && ((source[i] & 0xFF) == (source[i + 1] & 0xFF)); j++, i++) {
            }

            if (j > 1) // a run of at least 2 equal bytes
            {
                output[offset++] = (byte) (-(j - 1) & 0xFF);
                output[offset++] = target;
                i++;
            }

            j = 0;

            int initialOffset = offset;
            // A byte is copied while it differs from either of the next two, so a literal stops
            // only where three equal bytes start, at an equal last pair, or at the last byte; its
            // header slot at initialOffset is filled once the count is known.
            while (j < 128 && ((i < e && (source[i] & 0xFF) != (source[i + 1] & 0xFF)) || (i < e1 && (source[i] & 0xFF) != (source[i + 2] & 0xFF)))) {
                j++;
                offset++;
                output[offset] = source[i++];
            }

            if (j > 0) {
                output[initialOffset] = (byte) ((j - 1) & 0xFF);
                offset++;
            }

            // A lone last byte joins an open literal of under 128 bytes by raising its header, or
            // else goes out as a one-byte literal with header 0; e.g. A B C ends as 02 A B C.
            if (i == e) {
                if (j > 0 && j < 128) {
                    output[initialOffset]++;
                    output[offset++] = source[i++];
                    break;
                }

                output[offset++] = 0;
                output[offset++] = source[i++];
            }
        }

        return offset;
    }

        @Override
        public final void flush() {
            throw new NotImplementedException();
        }

        @Override
        public final void skip(int n) {
            throw new NotImplementedException();
        }

        @Override
        public final void write(byte[] rawBuffer, int n) {
            encode(rawBuffer, n);
        }
    }

    private static class PackBitsStreamWrapper extends ChunkedStream<PackBitsWriter> {
        public PackBitsStreamWrapper(PackBitsWriter inner, TiffTagSet info) {
            super(inner, info);
        }

        @Override
        public void flush() {
            skip(chunkSize);
        }
    }
}
