/*
 * Expands packed 2-bit rows into one byte per pixel for the next renderer, taking bit pairs from
 * the high end of each byte first. Each row begins on a new input byte. The buffer is sized at 4
 * per input byte and then trimmed to the pixels written.
 */
package com.aspose.drawing.internal.unpack;

import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RenderContext;

import java.util.Arrays;

/**
 * 2-bit unpacker: one byte per sample, scaled to 0..255 unless raw values are kept.
 */
public class Unpack2Bit implements ImageRenderer {
    private final boolean rawValues;
    private final ImageRenderer next;

    public Unpack2Bit(boolean rawValues, ImageRenderer next) {
        this.rawValues = rawValues;
        this.next = next;
    }

    @Override
    public void drawImage(RectangleInt rect, byte[] data, IntPoint startPoint, IntPoint endPoint) {
        drawImageWithOptions(rect, data, startPoint, endPoint, null);
    }

    @Override
    public void drawImageWithOptions(RectangleInt rect, byte[] data, IntPoint startPoint, IntPoint endPoint,
            RenderContext context) {
        final int F = 2;
        final int N = 6;
        final int FACTOR = 85;
        byte[] outBytes = new byte[data.length * 4];
        int width = rect.getWidth();
        boolean gray = this.rawValues;
        int r = 0;
        int w = 0;

        int h = rect.getHeight();
        for (int y = 0; y < h; ++y) {
            int readable = 0;
            int pixel = 0;
            for (int x = 0; x < width; ++x) {
                if (readable <= 0) {
                    pixel = data[r++] & 0xFF;
                    // readable starts at 7, which gives shifts of 6, 4, 2 and 0 for the four
                    // pairs. After the fourth pair it drops to -1, and the next byte is loaded.
                    readable = N + F - 1;
                }
                int value = (pixel >> (readable + 1 - F)) & 0x3;
                readable -= F;

                if (gray) {
                    outBytes[w++] = (byte) value;
                } else {
                    // Since 3 * 85 = 255, byte 0xE4 yields 255, 170, 85 and 0.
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
