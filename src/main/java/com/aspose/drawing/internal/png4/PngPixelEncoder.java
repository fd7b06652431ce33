/*
 * Receives pixel rectangles as an ImageRenderer, arranges them into PNG scanlines and pushes them
 * through PngFilterEncoder (and IndexedEncoder below 8 bits) into a DeflateWriter sink. A
 * rectangle that covers the whole image is encoded at once, either row by row in order or as seven
 * interlace passes. Smaller rectangles are copied into a whole-image ByteBuffer2; rows are encoded
 * as they complete, or all at once when the last byte arrives if output is deferred or interlaced.
 * processedBytes carries progress across drawImage calls and can be saved and restored with
 * getValue and setValue. flush must follow the last drawImage, and dispose releases the buffer and
 * the sink.
 */
package com.aspose.drawing.internal.png4;

import com.aspose.drawing.internal.pngutil.InterlaceMath;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.buffers.ByteBuffer2;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.imaging2.DisposableBase;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.imaging2.Size2;
import com.aspose.drawing.internal.errors.ArraySegment;
import com.aspose.drawing.internal.flatarray.ByteFlatArray;
import com.aspose.drawing.internal.holders.ValueHolder;
import com.aspose.drawing.internal.png.PngImageInfo;
import com.aspose.drawing.internal.pngfilter.PngFilterEncoder;
import com.aspose.drawing.internal.threadstate.CancellationState;
import com.aspose.drawing.internal.threadstate.DefaultCancellationState;
import com.aspose.drawing.system.io.Stream;

public class PngPixelEncoder extends DisposableBase implements ValueHolder, ImageRenderer {
    /**
     * Deflate sink that receives every filtered row; its state is part of what getValue captures.
     */
    private final DeflateWriter rowSink;
    private final boolean deferred;
    private final PngImageInfo header;
    /**
     * Rectangle of the whole output image anchored at the origin. It is used to tell a full-image
     * rectangle from a partial one and to size the buffers.
     */
    private final RectangleInt fullRegion;
    private final MemoryScope streamFactory;
    /**
     * Bytes copied into pixelStream so far, across all drawImage calls. Deferred and interlaced
     * encoding starts only when this equals bytes per row times height.
     */
    private long processedBytes;
    /**
     * Whole-image buffer, allocated from streamFactory on the first partial rectangle and released
     * in onDisposed.
     */
    private ByteBuffer2 pixelStream;
    /**
     * rowBuffer and interlaceBuffer are scratch arrays reused between calls and reallocated only
     * when the needed length changes.
     */
    private byte[] rowBuffer = null;
    private byte[] interlaceBuffer = null;

    public PngPixelEncoder(Stream stream, PngImageInfo pngImageInfo, boolean deferred, MemoryScope streamFactory) {
        this.header = pngImageInfo;
        this.deferred = deferred;
        this.streamFactory = streamFactory;
        // The width comes from getWidth and the height from getHeight. createHeaderInfo
        // fills these with the width and height of the target rectangle.
        this.fullRegion = new RectangleInt(new IntPoint(), new Size2((int) header.getWidth(), (int) header.getHeight()));
        // The sink uses the compression level from the image info.
        this.rowSink = new DeflateWriter(stream, pngImageInfo.getCompressionLevel());
    }

    @Override
    public void drawImage(RectangleInt rectangle, byte[] imageData, IntPoint point, IntPoint point1) {
        // Below 8 bits per sample, pixels are laid out one byte each, so a row is exactly width
        // bytes; IndexedEncoder receives that layout later.
        int bpp = header.getBytesPerPixel();
        int bpr = header.getBytesPerRow(fullRegion.getWidth());
        if ((((header.getBitDepth()) & 0xFF) < 8)) {
            bpp = 1;
            bpr = fullRegion.getWidth();
        }

        // Size of the whole buffered image; for example 300 bytes per row by 50 rows is 15000.
        long totalBytes = ((long) bpr * fullRegion.getHeight());
        if (rectangle.getWidth() == fullRegion.getWidth() && rectangle.getHeight() == fullRegion.getHeight()) {
            // The whole image arrived at once, so it can be encoded directly
            if (((header.getCompressionMethod() & 0xFF) == 1)) {
                for (int i = 0; i < 7; i++) {
                    extractInterlacePass(i, bpp, fullRegion.getWidth(), fullRegion.getHeight(), bpr, imageData);
                }
            }
            else {
                encodeBlock(rectangle.getWidth(), rectangle.getHeight(), imageData);
            }

        }
        else {
            // A partial rectangle needs the whole-image buffer before any row can be assembled.
            if (pixelStream == null) {
                pixelStream = streamFactory.allocateBytes(totalBytes, true);
            }

            encodeRows(rectangle, bpp, imageData, bpr, totalBytes);
        }

    }

    @Override
    public void drawImageWithOptions(RectangleInt rectangle, byte[] imageData, IntPoint point, IntPoint point1, RenderContext renderContext) {
        drawImage(rectangle, imageData, point, point1);
    }

    /**
     * Pushes out whatever the deflate sink still holds; call it after the last rectangle so the
     * final compressed data reaches the stream.
     */
    public void flush() {
        rowSink.flushAll();
    }

    @Override
    public final Object getValue() {
        // Snapshot of progress: the processed byte count plus the sink's own state.
        PngPixelEncoder.EncoderState encoderState = new PngPixelEncoder.EncoderState();
        encoderState.setProcessedBytes(processedBytes);
        encoderState.setSinkState(rowSink.getValue());
        return encoderState;
    }

    @Override
    public final void setValue(Object value) {
        // Values of any other type are ignored, leaving the current state unchanged.
        if (value instanceof PngPixelEncoder.EncoderState) {
            PngPixelEncoder.EncoderState encoderState = (PngPixelEncoder.EncoderState) value;
            processedBytes = encoderState.getProcessedBytes();
            rowSink.setValue(encoderState.getSinkState());
        }

    }

    @Override
    protected void onDisposed() {

        if (pixelStream != null) {
            pixelStream.dispose();
        }

        rowSink.dispose();
        rowBuffer = null;
        interlaceBuffer = null;
        super.onDisposed();

    }

    /**
     * Copies each row of the rectangle into its place in pixelStream and advances processedBytes,
     * then encodes according to the mode. In sequential non-deferred mode, a row goes out as soon
     * as a rectangle reaching its right edge arrives. Deferred and interlaced output wait for the
     * whole image.
     */
    private void encodeRows(RectangleInt rectangle, int bpp, byte[] imageData, int bpr, long totalBytes) {
        int fullWidth = fullRegion.getWidth();
        int fullHeight = fullRegion.getHeight();
        byte rowFilter = header.getCompressionMethod();
        int rectRowLength = rectangle.getWidth() * bpp;
        long processed = processedBytes;
        long sourceIndex = 0;
        // Byte offset of the rectangle's top-left pixel in the buffer; for example left 10, top 2,
        // 3 bytes per pixel and 300 bytes per row give 30 + 600 = 630.
        long pixelsIndex = (long) (rectangle.getLeft()) * bpp + (long) (rectangle.getTop()) * bpr;
        // True when the rectangle reaches the right end of the row; for example left 50 and width
        // 50 at 3 bytes per pixel give 300 >= 300. Only such rectangles trigger immediate
        // encoding, which uses whatever the buffer then holds for the rest of that row.
        boolean isFullWidth = ((rectangle.getLeft() + rectangle.getWidth()) * bpp) >= bpr;

        ByteStreamCollection pixelSlice = null;
        byte[] sharedRow = null;

        // sharedRow is set only in the case that uses it below: sequential rows, not deferred,
        // rectangle reaching the right edge.
        if (isFullWidth && (rowFilter & 0xFF) == 0 && !deferred) {

            if (rowBuffer == null || rowBuffer.length != bpr) {
                rowBuffer = new byte[bpr];
            }
            sharedRow = rowBuffer;
        }

        CancellationState state = DefaultCancellationState.current();

        for (int y = rectangle.getTop(), endY = rectangle.getBottom(); y < endY; y++) {
            // Cancellation is checked once per 100 rows, counted by absolute y, and raises
            // ArraySegment.
            if (y % 100 == 0 && state.isCancelled()) {
                throw new ArraySegment("The operation has been interrupted.");
            }

            ByteBuffer2.copy(new ByteFlatArray(imageData), sourceIndex, pixelStream, pixelsIndex, rectRowLength);
            pixelsIndex += bpr;
            processed += rectRowLength;
            if ((rowFilter & 0xFF) == 0) {
                if (deferred) {
                    // Only the call whose copy brings processed to exactly totalBytes does the
                    // encoding, and it encodes every row in the buffer.
                    if (processed == totalBytes) {

                        encodeRowsFromStream(fullWidth, fullHeight, bpr);
                    }

                }
                else {
                    if (isFullWidth) {
                        // The whole buffered row y is copied out, so parts written by earlier
                        // rectangles are included.
                        ByteBuffer2.copy(pixelStream, ((long) (y) * bpr), new ByteFlatArray(sharedRow), 0, bpr);
                        encodeBlock(fullWidth, 1, sharedRow);

                    }

                }

            }
            else if ((rowFilter & 0xFF) == 1) {
                // Interlaced output can only start once every row has been buffered
                if (processed == totalBytes) {
                    for (int pass = 0; pass < 7; pass++) {
                        encodeInterlacePass(pass, bpp, fullWidth, fullHeight, bpr);
                    }

                }

            }

            sourceIndex += rectRowLength;
        }

        // The count is stored only after the loop, so a cancellation partway through leaves
        // processedBytes at its value from before this call.
        processedBytes = processed;
    }

    /**
     * Reads the fully buffered image back one row at a time and encodes each row as a single-row
     * block.
     */
    private void encodeRowsFromStream(int width, int height, int bpr) {
        CancellationState state = DefaultCancellationState.current();

        if (rowBuffer == null || rowBuffer.length != bpr) {
            rowBuffer = new byte[bpr];
        }

        byte[] rows = rowBuffer;

        for (int y = 0; y < height; y++) {
            if (y % 100 == 0 && state.isCancelled()) {
                throw new ArraySegment("The operation has been interrupted.");
            }

            ByteBuffer2.copy(pixelStream, ((long) (y) * bpr), new ByteFlatArray(rows), 0, bpr);
            encodeBlock(width, 1, rows);
        }

    }

    /**
     * Builds one interlace pass from pixelStream. Each selected row is gathered pixel by pixel
     * into rowBuffer, filtered by a filter encoder sized for this pass, and handed to the sink as
     * a one-row rectangle.
     */
    private void encodeInterlacePass(int pass, int bytesPerPixel, int fullWidth, int fullHeight, int bytesPerRow) {
        CancellationState state = DefaultCancellationState.current();

        int width = InterlaceMath.countX(fullWidth, pass);
        int height = InterlaceMath.countY(fullHeight, pass);
        int yStep = InterlaceMath.yStep(pass);
        int xStep = InterlaceMath.xStep(pass);
        int yStart = InterlaceMath.yStart(pass);
        int xStart = InterlaceMath.xStart(pass);
        // Byte step and start offset within a row; for example xStep 8 and xStart 4 at 3 bytes per
        // pixel give 24 and 12.
        int xStepBytes = bytesPerPixel * xStep;
        int xStartBytes = bytesPerPixel * xStart;

        PngFilterEncoder filterEncoder = new PngFilterEncoder(rowSink, header.getBytesPerRow(width), height, header.getBytesPerPixel(), header.getFilterType());
        IndexedEncoder indexedEncoder = new IndexedEncoder(header, filterEncoder);

        if (rowBuffer == null || rowBuffer.length != bytesPerRow) {
            rowBuffer = new byte[bytesPerRow];
        }

        byte[] rowSegment = rowBuffer;
        int depth = header.getBitDepth() & 0xff;

        for (int y = yStart; y < fullHeight; y += yStep) {

            // Cancellation is checked every 100 rows of the pass, and the filter encoder is
            // disposed before the exception is thrown.
            if (((y - yStart) / yStep) % 100 == 0 && state.isCancelled()) {
                filterEncoder.dispose();
                throw new ArraySegment("The operation has been interrupted.");
            }

            int xIdx = xStartBytes;
            int rect = 0;
            ByteFlatArray segment = new ByteFlatArray(rowSegment);

            // Gather the pixels of this pass from the buffered row
            for (int x = xStart; x < fullWidth; x += xStep) {
                ByteBuffer2.copy(pixelStream, ((long) (y) * bytesPerRow + xIdx), segment, rect, bytesPerPixel);
                xIdx += xStepBytes;
                rect += bytesPerPixel;
            }

            RectangleInt line = new RectangleInt(0, y, width, 1);
            byte[] data;
            // Below 8 bits the gathered bytes go through IndexedEncoder.encodeRows before
            // filtering; at 8 bits and above they are filtered directly.
            if (depth < 8) {
                data = indexedEncoder.encodeRows(line, rowSegment);
                byte[] filtered = filterEncoder.filterRow(data, 0);
                rowSink.drawImage(line, filtered, line.getLocation(), new IntPoint(line.getRight(), line.getBottom()));

            }
            else {
                rowSegment = filterEncoder.filterRow(rowSegment, 0);
                rowSink.drawImage(line, rowSegment, line.getLocation(), new IntPoint(line.getRight(), line.getBottom()));
            }
        }

        filterEncoder.dispose();
    }

    /**
     * Filters a block of rows and writes it to the sink, using a filter encoder sized for that
     * width and row count and routing through IndexedEncoder below 8 bits; the encoder is disposed
     * afterwards.
     */
    private void encodeBlock(int width, int rows, byte[] data) {
        PngFilterEncoder filterEncoder = new PngFilterEncoder(rowSink, header.getBytesPerRow(width), rows, header.getBytesPerPixel(), header.getFilterType());
        if (header.getBitDepth() < 8) {
            new IndexedEncoder(header, filterEncoder).drawImage(new RectangleInt(0, 0, width, rows), data, new IntPoint(), new IntPoint(width, rows));

        }
        else {
            filterEncoder.drawImage(new RectangleInt(0, 0, width, rows), data, new IntPoint(), new IntPoint(width, rows));
        }

        filterEncoder.dispose();
    }

    /**
     * Copies the pixels of one pass out of a whole in-memory image into interlaceBuffer, packed
     * row after row, then encodes them as one block.
     */
    private void extractInterlacePass(int pass, int bytesPerPixel, int fullWidth, int fullHeight, int bytesPerRow, byte[] data) {
        int width = InterlaceMath.countX(fullWidth, pass);
        int height = InterlaceMath.countY(fullHeight, pass);
        int yStep = InterlaceMath.yStep(pass);
        int xStep = InterlaceMath.xStep(pass);
        int yStart = InterlaceMath.yStart(pass);
        int xStart = InterlaceMath.xStart(pass);
        int xStepBytes = bytesPerPixel * xStep;
        int xStartBytes = bytesPerPixel * xStart;
        // The pass buffer holds width by height pixels; for example 13 by 7 pixels at 3 bytes per
        // pixel needs 273 bytes.
        int imageDataLen = bytesPerPixel * width * height;
        if (interlaceBuffer == null || interlaceBuffer.length != imageDataLen) {
            interlaceBuffer = new byte[imageDataLen];
        }

        byte[] outputData = interlaceBuffer;
        int dstIndex = 0;
        for (int y = yStart; y < fullHeight; y += yStep) {
            int srcIndex = y * bytesPerRow + xStartBytes;
            for (int x = xStart; x < fullWidth; x += xStep) {
                System.arraycopy(data, srcIndex, outputData, dstIndex, bytesPerPixel);
                dstIndex += bytesPerPixel;
                srcIndex += xStepBytes;
            }
        }

        encodeBlock(width, height, outputData);
    }

    /**
     * Holder for the values that getValue returns and setValue restores.
     */
    private static class EncoderState {
        private long processedBytes;
        private Object sinkState;

        public final long getProcessedBytes() {
            return processedBytes;
        }

        public final void setProcessedBytes(long value) {
            processedBytes = value;
        }

        public final Object getSinkState() {
            return sinkState;
        }

        public final void setSinkState(Object value) {
            sinkState = value;
        }
    }
}
