/*
 * Inflates a compressed stream through DeflateStream and undoes PNG row filtering with a
 * PngRowDecoder, returning unfiltered rows for a rectangle or a single row. The decoder is built
 * in the constructor from PngImageInfo, or later by initPredictor, and must exist before
 * readFilteredRows or readFilteredRow is called. The first readFilteredRows call decodes past the
 * rows above the rectangle. Later calls place the decoder's tail in front of freshly read bytes.
 */
package com.aspose.drawing.internal.pngread;

import com.aspose.drawing.internal.compression.DeflateStream;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.png.PngImageInfo;
import com.aspose.drawing.internal.pngfilter.PngRowDecoder;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.system.io.Stream;

public class PredictiveReader implements Disposable {
    private final Stream source;
    private final DeflateStream reader;
    private PngRowDecoder predictor;
    private boolean started;

    public PredictiveReader(Stream source, PngImageInfo imageInfo) {
        this.source = source;
        this.reader = new DeflateStream(source, 1, true);
        if (imageInfo != null) {
            // Row bytes come from the full image width, read as an unsigned 32-bit value, and the
            // bit depth goes in the second argument.
            initPredictor(
                    imageInfo.getBytesPerRow((int) (imageInfo.getWidth() & 0xFFFFFFFFL)),
                    imageInfo.getBitDepth() & 0xFF,
                    imageInfo.getChannelCount());
        }
    }

    public final long position() {
        return this.reader.getPosition();
    }

    public byte[] readFilteredRows(int rowLength, RectangleInt rect, int headerSize, int dataSize) {
        if (!this.started) {
            if (rect.getTopEdge() > 0) {
                // Rows above the rectangle are decoded one at a time in a two-row buffer. Each is
                // read into the second half, unfiltered, then copied to the first half so the next
                // row can refer to it.
                byte[] primer = new byte[2 * rowLength];
                int row = 0;
                for (int count = rect.getTopEdge(); row < count; row++) {
                    this.readInto(primer, rowLength, rowLength);
                    this.predictor.unfilterRow(primer, row);
                    System.arraycopy(primer, rowLength, primer, 0, rowLength);
                }
                // One extra leading row holds the last row above the rectangle, and decoding
                // starts at index 1, so height 4 gives a 5-row buffer.
                byte[] rows = new byte[rowLength * (1 + rect.getHeight())];
                System.arraycopy(primer, 0, rows, 0, rowLength);
                rows[0] = -1;
                this.readInto(rows, rowLength, rows.length - rowLength);
                this.started = true;
                return this.predictor.decode(rows, 1, 0);
            }
            this.started = true;
        }
        byte[] window;
        if (headerSize == dataSize && rect.getTopEdge() == 0) {
            window = this.readBytes(headerSize);
        } else {
            byte[] tail = this.predictor.getTail();
            if (tail == null) {
                window = this.readBytes(dataSize);
            } else {
                window = new byte[1 + dataSize + tail.length];
                window[0] = -1;
                System.arraycopy(tail, 0, window, 1, tail.length);
                this.reader.read(window, 1 + tail.length, dataSize);
            }
        }
        if (window == null) {
            return null;
        }
        // The decode starts after any rows in front of the requested height. With rowLength 11,
        // height 4 and an 11-byte tail, a 44-byte read gives a 56-byte window, 56 / 11 = 5 rows
        // and start row 1; without a tail it gives start row 0.
        int startRow = (window.length / rowLength) - rect.getHeight();
        return this.predictor.decode(window, startRow, 0);
    }

    public byte[] readFilteredRow(int rowLength) {
        byte[] window;
        byte[] tail = this.predictor.getTail();
        if (tail == null) {
            window = this.readBytes(rowLength);
        } else {
            window = new byte[1 + rowLength + tail.length];
            window[0] = -1;
            System.arraycopy(tail, 0, window, 1, tail.length);
            this.readInto(window, 1 + tail.length, rowLength);
        }
        int startRow = tail == null ? 0 : 1;
        return this.predictor.decode(window, startRow, 0);
    }

    public byte[] readBytes(int count) {
        final byte[] buffer = new byte[count];
        this.reader.read(buffer, 0, count);
        return buffer;
    }

    public void readInto(byte[] buffer, int offset, int count) {
        this.reader.read(buffer, offset, count);
    }

    public void initPredictor(int rowBytes, int bytesPerPixel, int channels) {
        this.predictor = new PngRowDecoder(rowBytes, bytesPerPixel, channels);
    }

    @Override
    public void dispose() {
        this.source.dispose();
        this.reader.dispose();
    }
}
