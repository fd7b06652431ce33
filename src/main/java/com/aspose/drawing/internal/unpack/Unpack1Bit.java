/*
 * Expands packed 1-bit rows into one byte per pixel for the next renderer, reading bits most
 * significant first. Each row starts on a fresh input byte, so unused bits at the end of a row's
 * last byte are skipped. The output is allocated at 8 bytes per input byte and then trimmed to the
 * pixels actually produced.
 */
package com.aspose.drawing.internal.unpack;

import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RenderContext;

import java.util.Arrays;

/**
 * 1-bit unpacker to 0/255, or to 0/1 when raw values are kept.
 */
public class Unpack1Bit implements ImageRenderer {
    private final boolean rawValues;
    private final ImageRenderer next;

    public Unpack1Bit(boolean rawValues, ImageRenderer next) {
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
        byte[] outBytes = new byte[data.length * 8];
        int width = rect.getWidth();
        boolean gray = this.rawValues;
        int r = 0;
        int w = 0;

        for (int y = 0, h = rect.getHeight(); y < h; ++y) {
            int readable = 0;
            int pixel = 0;
            for (int x = 0; x < width; ++x) {
                // readable counts the bits left in pixel. With width 10, each row reads 2 bytes
                // and skips the last 6 bits of the second.
                if (readable == 0) {
                    pixel = data[r++] & 0xFF;
                    readable = 8;
                }
                int value = (pixel >> (readable - 1)) & 1;
                --readable;

                if (gray) {
                    outBytes[w++] = (byte) value;
                } else {
                    outBytes[w++] = (byte) (value * 255);
                }
            }
        }
        // Two rows of width 10 from 4 input bytes give a 32-byte buffer cut to 20.
        if (w < outBytes.length) {
            outBytes = Arrays.copyOf(outBytes, w);
        }

        next.drawImageWithOptions(rect, outBytes, startPoint, endPoint, context);
    }
}
