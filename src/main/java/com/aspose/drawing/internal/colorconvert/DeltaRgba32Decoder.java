/*
 * Rebuilds 8-bit four-channel pixels that are stored as byte differences from the previous pixel,
 * then divides colour by alpha to produce packed ARGB ints. Three colour sums and an alpha sum
 * live in fields, so convertRow and fillRows continue from where the last call in the same row
 * stopped. onRowStart zeroes the sums, so it must run before a row's first pixel. fillRows
 * advances the sums without writing output.
 */
package com.aspose.drawing.internal.colorconvert;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public class DeltaRgba32Decoder extends PremultipliedRgba8Reader {
    /**
     * Running sums of the first three bytes of each pixel, kept modulo 256 between calls.
     */
    private byte runningChannel0;
    private byte runningChannel1;
    private byte runningChannel2;
    private byte runningAlpha;

    public DeltaRgba32Decoder(int bitsPerPixel, int width, int height, RectangleInt frameRect) {
        super(bitsPerPixel, width, height, frameRect);
    }

    @Override
    protected void convertRow(Object buffer, int[] posRef, ByteStreamCollection source, int srcOffset, int start, int length) {
        int[] dest = TypeHelper.castTo(buffer, int[].class);
        int c0 = this.runningChannel0 & 255;
        int c1 = this.runningChannel1 & 255;
        int c2 = this.runningChannel2 & 255;
        int alpha = this.runningAlpha & 255;

        for (int i = 0; i < length; ++i) {
            // Adding the delta and narrowing to byte wraps the sum modulo 256, and the mask turns
            // it back into 0..255: a running 250 plus a delta of 10 gives 4. Byte 3 of each pixel
            // is alpha, and bytes 0 to 2 become red, green and blue.
            alpha = (byte) ((source.getAt(srcOffset + 3) & 255) + alpha) & 255;
            c0 = (byte) ((source.getAt(srcOffset) & 255) + c0) & 255;
            c1 = (byte) ((source.getAt(srcOffset + 1) & 255) + c1) & 255;
            c2 = (byte) ((source.getAt(srcOffset + 2) & 255) + c2) & 255;

            double factor = 0.0D;
            // A zero alpha leaves factor at 0, so a fully transparent pixel comes out as 0 in all
            // four bytes.
            if (alpha != 0) {
                factor = 255.0D / (double) alpha;
            }

            int r = TypeHelper.toInt(factor * (double) c0 + 0.5D);
            int g = TypeHelper.toInt(factor * (double) c1 + 0.5D);
            int b = TypeHelper.toInt(factor * (double) c2 + 0.5D);
            // A colour sum larger than alpha overshoots: alpha 128 and a sum of 200 give about
            // 398.9 before conversion, which is then clamped to 255.
            if (r > 255) {
                r = 255;
            }

            if (g > 255) {
                g = 255;
            }

            if (b > 255) {
                b = 255;
            }

            dest[posRef[0]++] = alpha << 24 | r << 16 | g << 8 | b;
            srcOffset += this.bytesPerPixel;
        }

        this.runningChannel0 = (byte) c0;
        this.runningChannel1 = (byte) c1;
        this.runningChannel2 = (byte) c2;
        this.runningAlpha = (byte) alpha;
    }

    @Override
    protected void fillRows(ByteStreamCollection source, int srcOffset, int start, int length) {
        int c0 = this.runningChannel0 & 255;
        int c1 = this.runningChannel1 & 255;
        int c2 = this.runningChannel2 & 255;
        int alpha = this.runningAlpha & 255;

        for (int i = 0; i < length; ++i) {
            alpha = (byte) ((source.getAt(srcOffset + 3) & 255) + alpha) & 255;
            c0 = (byte) ((source.getAt(srcOffset) & 255) + c0) & 255;
            c1 = (byte) ((source.getAt(srcOffset + 1) & 255) + c1) & 255;
            c2 = (byte) ((source.getAt(srcOffset + 2) & 255) + c2) & 255;
            srcOffset += this.bytesPerPixel;
        }

        this.runningChannel0 = (byte) c0;
        this.runningChannel1 = (byte) c1;
        this.runningChannel2 = (byte) c2;
        this.runningAlpha = (byte) alpha;
    }

    @Override
    protected void onRowStart() {
        this.runningAlpha = 0;
        this.runningChannel0 = 0;
        this.runningChannel1 = 0;
        this.runningChannel2 = 0;
    }
}
