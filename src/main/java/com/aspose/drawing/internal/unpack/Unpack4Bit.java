/*
 * Expands packed 4-bit rows into one byte per pixel for the next renderer, high nibble first. Each
 * row starts on a new input byte, so an odd width leaves the low nibble of the row's last byte
 * unused. The buffer is sized at 2 per input byte and then trimmed to the pixels written.
 */
package com.aspose.drawing.internal.unpack;

import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RenderContext;

import java.util.Arrays;

/**
 * 4-bit unpacker: one byte per sample, scaled to 0..255 unless raw values are kept.
 */
public class Unpack4Bit implements ImageRenderer {
    private final boolean rawValues;
    private final ImageRenderer next;

    public Unpack4Bit(boolean raw, ImageRenderer next) {
        this.rawValues = raw;
        this.next = next;
    }

    @Override
    public void drawImage(RectangleInt rect, byte[] data, IntPoint startPoint, IntPoint endPoint) {
        drawImageWithOptions(rect, data, startPoint, endPoint, null);
    }

    @Override
    public void drawImageWithOptions(RectangleInt rect, byte[] data, IntPoint startPoint, IntPoint endPoint,
            RenderContext context) {
        final int F = 4;
        final int N = 4;
        final int FACTOR = 17;
        int width = rect.getWidth();
        boolean gray = this.rawValues;
        byte[] outBytes = new byte[data.length * 2];
        int r = 0;
        int w = 0;

        int h = rect.getHeight();
        for (int y = 0; y < h; ++y) {
            int readable = 0;
            int pixel = 0;

            for (int x = 0; x < width; ++x) {
                if (readable <= 0) {
                    pixel = data[r++] & 0xFF;
                    // readable starts at 7, so the first shift is 4 for the high nibble and the
                    // second is 0. After that it drops to -1, which forces a new byte.
                    readable = N + F - 1;
                }
                int value = (pixel >> (readable + 1 - F)) & 0xF;
                readable -= F;

                if (gray) {
                    outBytes[w++] = (byte) value;
                } else {
                    // Since 15 * 17 = 255, byte 0xA3 yields 170 and 51.
                    outBytes[w++] = (byte) (value * FACTOR);
                }
            }
        }

        if (w < outBytes.length) {
            outBytes = Arrays.copyOf(outBytes, w);
        }

        next.drawImageWithOptions(rect, outBytes, startPoint, endPoint, context);
    }
}
