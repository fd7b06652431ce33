/*
 * Converts rows of three 8-bit samples per pixel to opaque ARGB through the inherited lookup
 * table; no state passes between pixels or calls, so the base class's empty onRowStart and
 * fillRows are enough.
 */
package com.aspose.drawing.internal.colorconvert;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.tiff.TiffImageInfo;

public class YCbCrConverter extends YCbCrConverterBase {
    /**
     * Advance per pixel, bitsPerSample / 8; only the first three bytes of each pixel are read.
     */
    private final int bytesPerPixel;

    public YCbCrConverter(int bitsPerSample, int width, int height, RectangleInt selection, TiffImageInfo image) {
        super(bitsPerSample, width, height, selection, image);
        bytesPerPixel = bitsPerSample / 8;
    }

    @Override
    protected void convertRow(Object colors, int[] offset, ByteStreamCollection input, int inOffset, int offLeft, int countLeft) {
        int[] c = TypeHelper.castTo(colors, int[].class);
        int[] col = offset;

        int r;
        int g;
        int b;
        byte red;
        byte green;
        byte blue;
        for (int i = 0; i < countLeft; i++) {
            red = input.getAt(inOffset);
            green = input.getAt(inOffset + 1);
            blue = input.getAt(inOffset + 2);
            // Example with default weights: samples 100, 128, 128 hit the chroma blocks at their
            // zero entries, so r = g = b = (100 * 65536) >> 16 = 100.
            r = (lookupTable[(red & 255) + 0] + lookupTable[(blue & 255) + 768]) >> 16;
            g = (lookupTable[(red & 255) + 256] + lookupTable[(green & 255) + 1024] + lookupTable[(blue & 255) + 1280]) >> 16;
            b = (lookupTable[(red & 255) + 512] + lookupTable[(green & 255) + 1536]) >> 16;
            // Strong chroma can push the sums outside 0..255, hence the clamps on each channel.
            if (r < 0) {
                r = 0;
            } else if (r > 255) {
                r = 255;
            }

            if (g < 0) {
                g = 0;
            } else if (g > 255) {
                g = 255;
            }

            if (b < 0) {
                b = 0;
            } else if (b > 255) {
                b = 255;
            }

            c[col[0]++] = 0xff000000 | (r << 16) | (g << 8) | b;
            inOffset += bytesPerPixel;
        }

    }
}
