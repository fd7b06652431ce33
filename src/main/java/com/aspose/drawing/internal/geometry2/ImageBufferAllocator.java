/*
 * Allocates int pixel buffers for a rectangle, shrinking the requested size until allocation
 * succeeds. An optional pixel limit is held in a static field shared by every caller, and a limit
 * of zero or less means no limit.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.Size2;

public final class ImageBufferAllocator {
    public static final String TOKEN = "0e8177d3-a541-4151-bf7e-568473b1cc76";

    private static int maxPixels;

    private ImageBufferAllocator() {
    }

    public static int getMaxPixels() {
        return maxPixels;
    }

    public static void setMaxPixels(Integer value) {
        maxPixels = value.intValue();
    }

    /**
     * Allocates a pixel buffer for the area, shrinking the height first and then the width
     * while the allocation fails or exceeds the pixel limit.
     */
    @Deprecated
    public static PixelBuffer allocate(RectangleInt area) {
        int divisor = 2;
        int tW = area.getWidth();
        int tH = area.getHeight();
        int[] pixels = null;
        while (pixels == null) {
            try {
                int count = tW * tH;
                // Going over the limit is thrown as an OutOfMemoryError, so it goes through the
                // same shrinking path as a real allocation failure.
                if (maxPixels <= 0 || count <= maxPixels) {
                    pixels = new int[count];
                } else {
                    throw new OutOfMemoryError();
                }
            } catch (OutOfMemoryError tExc) {
                // Height is divided by 2, then 4, then 8 and so on. For 1000x800 with a limit of
                // 100000, 800000 fails and height becomes 400, 400000 fails and height becomes
                // 100, and 100000 fits.
                if (tH > 1) {
                    tH /= divisor;
                    if (tH <= 1) {
                        tH = 1;
                        // Clamping height to 1 and resetting the divisor means that, after the
                        // shift below, width starts shrinking by halving.
                        divisor = 1;
                    }
                } else if (tW <= 1) {
                    // Both sides are already 1, so no smaller size is left to try.
                    throw tExc;
                } else {
                    tW /= divisor;
                    if (tW < 1) {
                        tW = 1;
                    }
                }
                divisor <<= 1;
            }
        }
        // The surface keeps the area's location but may be smaller than the area, so callers read
        // the real size from the returned buffer.
        return new PixelBuffer(new RectangleInt(area.getLocation(), new Size2(tW, tH)), pixels);
    }
}
