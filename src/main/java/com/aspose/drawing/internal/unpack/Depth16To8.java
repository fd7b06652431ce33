/*
 * Narrows each pair of input bytes to one output byte by scaling the 16-bit value. The result goes
 * to the next renderer with the same rectangle and context, and drawImage calls this with a null
 * context.
 */
package com.aspose.drawing.internal.unpack;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.uri.MathUtil;

/**
 * Reduces 16-bit-per-channel rows to 8 bits per channel by scaling each big-endian sample.
 */
public class Depth16To8 implements ImageRenderer {
    private final ImageRenderer next;

    public Depth16To8(ImageRenderer next) {
        this.next = next;
    }

    @Override
    public void drawImage(RectangleInt rect, byte[] data, IntPoint startPoint, IntPoint endPoint) {
        drawImageWithOptions(rect, data, startPoint, endPoint, null);
    }

    @Override
    public void drawImageWithOptions(RectangleInt rect, byte[] data, IntPoint startPoint, IntPoint endPoint,
            RenderContext context) {
        byte[] outBytes = new byte[(data.length + 1) / 2];

        for (int w = 0, r = 0; r < data.length; w++, r += 2) {
            // Worked values: 32768 * 0.003891 + 0.5 is about 128.0003, which rounds to 128, and
            // 65535 gives about 255.497, which rounds to 255.
            final double FACTOR = 0.003891;
            int pixel16 = ((data[r] & 0xFF) << 8) + (data[r + 1] & 0xFF);
            outBytes[w] = TypeHelper.toByte(MathUtil.round(pixel16 * FACTOR + 0.5));
        }

        next.drawImageWithOptions(rect, outBytes, startPoint, endPoint, context);
    }
}
