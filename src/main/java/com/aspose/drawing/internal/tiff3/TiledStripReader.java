/*
 * Reads the raw source bytes of a region of a strip-organised TIFF page rather than converted
 * pixels. readTile walks the region's rows the way ScanlineStripReader does. It seeks the
 * StripReader to the strip holding the current row and decodes strip bytes into a reusable raw
 * buffer. A pixel reader advances the pixel count, and the decoded bytes are copied into the
 * buffer from allocateBuffer. The reader position, strip length and pending row persist across
 * calls, and each loop pass checks for cancellation.
 */
package com.aspose.drawing.internal.tiff3;

import com.aspose.drawing.internal.allocation.AllocatorFactory;
import com.aspose.drawing.internal.buffers.ByteBuffer2;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.errors.TiffInvalidStateException;
import com.aspose.drawing.internal.errors.ArraySegment;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.layout.PixelReader;
import com.aspose.drawing.internal.geometry2.StreamDescriptor;
import com.aspose.drawing.internal.subsampling.PixelDecoder;
import com.aspose.drawing.internal.subsampling.SubsamplingBase;
import com.aspose.drawing.internal.threadstate.CancellationState;
import com.aspose.drawing.internal.threadstate.DefaultCancellationState;
import com.aspose.drawing.internal.tiff2.StripReader;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.internal.tileprocessors.RasterTileProcessor;
import com.aspose.drawing.internal.tiffcodecs.AbstractImageDecoder;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.NumberFormatter;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * Strip data decoder returning the raw bytes of a region.
 */
public class TiledStripReader extends RasterTileProcessor {

    private final AbstractImageDecoder info;
    private final RectangleInt region = new RectangleInt();
    private final StripReader rowDecoder;
    /**
     * Holds the page's rows per strip.
     */
    private final int stripIndex;
    /**
     * Bytes in one page row, rounded up to whole bytes.
     */
    private final int stripBytes;
    private PixelDecoder bitmap;
    private byte[] rawBuffer;
    /**
     * Row that decoding resumes from after a corrupt strip that was tolerated.
     */
    private int pendingRow;
    private boolean skipping;
    /**
     * Byte length of the current strip; when the pixel reader reaches it, a new seek is triggered.
     */
    private int stripOffset;
    private PixelReader decoder;

    public TiledStripReader(AbstractImageDecoder info, TiffDataReader dataReader, ImageCreateOptions sourceFormat,
            ImageRenderer tileSink, RectangleInt bounds) {
        super(dataReader, sourceFormat, tileSink, info);
        this.info = info;
        bounds.copyTo(region);
        stripIndex = info.getRowsPerStrip();
        int bitsPerPixel = getTileContext().bitsPerPixel;
        stripBytes = (info.getWidth() * bitsPerPixel + 7) / 8;
        rowDecoder = new StripReader(dataReader, info.getTags(), info.getHeight(), stripIndex);
    }

    @Override
    protected byte[] readTile(RectangleInt bounds) {
        // Same upsampling rule as ScanlineStripReader: photometric interpretation 6 with
        // compression other than 6 or 7.
        boolean upsample = getTileContext().photometricInterpretation == 6 &&
                info.getCompression() != 7 &&
                info.getCompression() != 6;
        byte[] buffer = allocateBuffer(bounds);
        int written = 0;
        int pixelCount = bounds.getWidth() * bounds.getHeight();
        int pixelIndex = 0;
        // A pixel reader from the previous call first accounts for pixels it still holds.
        if (decoder != null) {
            int[] cursor = { pixelIndex };
            decoder.readIndexed(pixelCount, cursor);
            pixelIndex = cursor[0];
        }
        if (rawBuffer == null) {
            long size;
            if (upsample) {
                this.bitmap = SubsamplingBase.createDecoder(info.getTags(), info.getWidth(), stripIndex,
                        getContext());
                size = bitmap.getBufferSize();
            } else {
                // Without upsampling, the raw buffer is sized for one strip: rows per strip times
                // stripBytes.
                size = (long) stripBytes * stripIndex;
            }
            long handle = getContext().fitCount(byte.class, size, this);
            rawBuffer = (byte[]) AllocatorFactory.getShared(0).allocateRawArray(byte.class, handle);
        }
        // Byte offset of the region's first pixel in the first decoded chunk. For top 37, 16 rows
        // per strip, 300 bytes per row, and left 10 at 24 bits, it is 5 * 300 + 30 = 1530. It is
        // reset to 0 after the first copy.
        int offset = (bounds.getTopEdge() % stripIndex) * stripBytes +
                (bounds.getLeftEdge() * sourceFormat.getFilter().getBitsPerPixel() / 8);
        CancellationState cancel = DefaultCancellationState.current();
        while (pixelIndex < pixelCount) {
            // Cancellation is checked on each pass, and a cancelled state ends the read with an
            // exception.
            if (cancel.isCancelled()) {
                throw new ArraySegment("The operation has been interrupted.");
            }
            if (decoder != null) {
                int[] cursor = { pixelIndex };
                decoder.readIndexed(pixelCount, cursor);
                pixelIndex = cursor[0];
            }
            int i = pixelIndex / bounds.getWidth() + bounds.getTopEdge();
            // Rows before pendingRow yield no bytes here; only skipping is set, so the next decode
            // starts with a fresh seek.
            if (i < pendingRow) {
                skipping = true;
            } else if (pixelIndex < pixelCount) {
                // A new seek is needed on the first pass, when the strip is used up, or after
                // skipped rows.
                if (decoder == null || decoder.getPosition() == stripOffset || skipping) {
                    int stripNo = rowDecoder.seekTo(i);
                    info.configureRenderer(rowDecoder);
                    int count = MathUtil.min(info.getHeight() - stripNo, stripIndex);
                    stripOffset = count * stripBytes;
                    decoder = info.createPixelReader(targetFormat, getTileContext(), region);
                    decoder.skip(stripNo);
                    if (upsample) {
                        bitmap = SubsamplingBase.createDecoder(info.getTags(), info.getWidth(), count,
                                getContext());
                    }
                    skipping = false;
                }
                // With upsampling, the subsampling buffer size is requested; otherwise the strip's
                // remaining bytes, capped by the raw buffer length.
                int len = upsample ? (int) bitmap.getBufferSize()
                        : MathUtil.min(stripOffset - decoder.getPosition(), rawBuffer.length);
                StreamDescriptor frame = info.decodeFrame(rawBuffer, len);
                if (upsample) {
                    if (frame.isFlag()) {
                        ByteStreamCollection decoded = bitmap.decode(rawBuffer);
                        int[] cursor = { pixelIndex };
                        decoder.readPixels(decoded, decoded.size(), pixelCount, cursor);
                        pixelIndex = cursor[0];
                        // Copies at most the room left in the tile buffer; written tracks where
                        // the next copy lands.
                        long min = Math.min(decoded.longSize(), (long) buffer.length - written);
                        ByteBuffer2.copyToArray(decoded, offset, buffer, written, min);
                        written += min;
                        offset = 0;
                    }
                } else {
                    int bytes = frame.getNumber();
                    if (bytes > 0) {
                        int[] cursor = { pixelIndex };
                        decoder.readBytePixels(rawBuffer, bytes, pixelCount, cursor);
                        pixelIndex = cursor[0];
                        // Clamps the copy so it never runs past the end of the tile buffer.
                        if (bytes > buffer.length - written) {
                            bytes = buffer.length - written;
                        }
                        System.arraycopy(rawBuffer, offset, buffer, written, bytes);
                        written += bytes;
                        offset = 0;
                    }
                }
                // A failed decode is fatal when there is no tile buffer or its frame index is 0.
                // Otherwise pendingRow moves to the row mapIndex returns.
                if (!frame.isFlag()) {
                    if (tileBuffer == null || tileBuffer.getFrameIndex() == 0) {
                        throw new TiffInvalidStateException(StringFormatter.format(
                                new String[] { "The strip ", NumberFormatter.toText(rowDecoder.getIndex()),
                                        " has corrupt data and cannot be decoded. Error: ", frame.getName() }));
                    }
                    pendingRow = rowDecoder.mapIndex(i);
                }
            }
        }
        return buffer;
    }

    @Override
    protected void onDisposed() {
        // Returns the raw buffer memory that fitCount accounted to this reader.
        getContext().releaseProcessorMemory(this);
        super.onDisposed();
    }
}
