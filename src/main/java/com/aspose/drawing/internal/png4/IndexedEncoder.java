/*
 * Packs one-byte-per-pixel samples into PNG rows of the image's bit depth and hands the packed
 * rows to a filter encoder. encodeRows scales each sample with quantize and appends it through
 * writeBits to a BitWriter, which collects bits most significant first. padRow then pads every row
 * to a whole byte. drawImage forwards the packed bytes with a rectangle whose width is the row's
 * byte count, not its pixel count.
 */
package com.aspose.drawing.internal.png4;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.png.PngColorType;
import com.aspose.drawing.internal.png.PngImageInfo;
import com.aspose.drawing.internal.pngfilter.PngFilterEncoder;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.system.io.MemoryStream;

public class IndexedEncoder implements ImageRenderer {
    private final PngImageInfo imageInfo;
    private final int maxSample;
    private final double scale;
    private final PngFilterEncoder next;

    public IndexedEncoder(PngImageInfo info, PngFilterEncoder next) {
        this.imageInfo = info;
        this.next = next;

        // scale is the largest value the bit depth can hold, for example 15 at depth 4 and 1 at
        // depth 1.
        this.scale = (1 << (imageInfo.getBitDepth() & 0xFF)) - 1;

        // Color type 3: indexed color
        if (this.imageInfo.getColorType() == PngColorType.IndexedColor) {
            // Indexed input holds palette indices, written unscaled; other input is taken as 0..255.
            this.maxSample = (int) this.scale;
        } else {
            this.maxSample = 255;
        }
    }

    /**
     * Bits wait left-aligned in a 24-bit window of writer.bitBuffer, with the oldest at bit 23.
     * Whenever 8 or more are pending, bits 16 to 23 leave as a byte and the window shifts up. At
     * depth 2, samples 3, 0, 1 and 2 fill one byte 0b11000110 and leave bitCount at 0.
     */
    private static void writeBits(int sample, int bitCount, BitWriter writer) {
        if (bitCount == 0) {
            throw new com.aspose.drawing.internal.Exceptions.Exception("Attempt to write 0 bits");
        }

        // The mask drops a sample's higher bits, so a sample above the depth's range wraps.
        final int mask = (1 << bitCount) - 1;
        final int accumulated = writer.bitCount + bitCount;
        int result = (sample & mask) << (24 - accumulated);
        result = result | writer.bitBuffer;

        int count = accumulated;
        while (count >= 8) {
            writer.writeByte((byte) ((result >> 16) & 0xFF));
            // Bits that this shift moves above bit 23 are never read again, because only bits 16
            // to 23 are emitted.
            result <<= 8;
            count -= 8;
        }

        writer.bitBuffer = result;
        writer.bitCount = count;
    }

    /**
     * Seven zero bits push out any partial byte, since 1 to 7 pending bits plus 7 make at least 8,
     * and they add nothing when no bits are pending. The spare bits are then discarded. Three
     * 2-bit samples (6 bits) become one byte with two zero bits at the bottom.
     */
    private static void padRow(BitWriter writer) {
        writeBits(0x00, 7, writer);
        writer.bitBuffer = 0;
        writer.bitCount = 0;
    }

    @Override
    public void drawImage(RectangleInt rect, byte[] data, IntPoint startPoint, IntPoint endPoint) {
        next.drawImage(new RectangleInt(rect.getLeft(), rect.getTop(), imageInfo.getBytesPerRow(rect.getWidth()), rect.getHeight()), encodeRows(rect, data), startPoint, endPoint);
    }

    @Override
    public void drawImageWithOptions(RectangleInt rect, byte[] data, IntPoint startPoint, IntPoint endPoint,
            RenderContext context) {
        throw new NotImplementedException();
    }

    public final byte[] encodeRows(final RectangleInt rect, final byte[] src) {
        final BitWriter writer = new BitWriter();

        try {
            final int height = rect.getHeight();
            final int width = rect.getWidth();
            final int depth = imageInfo.getBitDepth() & 0xFF;

            for (int y = 0; y < height; y++) {
                // Source rows are width bytes apart, one byte per pixel, with no padding between
                // rows.
                final int rowStart = y * width;
                for (int x = 0; x < width; x++) {
                    final int sample = quantize(src[rowStart + x] & 0xFF);
                    writeBits(sample, depth, writer);
                }
                padRow(writer);
            }

            return writer.toByteArray();
        } finally {
            writer.dispose();
        }
    }

    private int quantize(final int sample) {
        // Scales to the bit depth. For example, 128 at depth 4 gives 128 * 15 / 255, about
        // 7.53, so 8.
        return (int) MathUtil.round((sample * scale) / maxSample);
    }

    /**
     * Sequential writer of partial (sub-byte) values.
     */
    private static class BitWriter implements Disposable {
        private final MemoryStream buffer;
        /**
         * Holds the pending bits, left-aligned at bit 23, which writeBits and padRow read and
         * write directly.
         */
        private int bitBuffer;
        /**
         * Counts the pending bits, which stay between 0 and 7 between calls.
         */
        private int bitCount;

        public BitWriter() {
            this.buffer = new MemoryStream();
        }

        public final void writeByte(final byte value) {
            buffer.writeByte(value);
        }

        public final byte[] toByteArray() {
            return buffer.toArray();
        }

        @Override
        public final void dispose() {
            buffer.dispose();
        }
    }
}
