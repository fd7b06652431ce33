/*
 * Converts source bytes into 4-byte output pixels line by line, using srcLineSize and
 * destinationStride to start each row, and clamps every computed channel to 0..255 before writing
 * it.
 */
package com.aspose.drawing.internal.pixelconvert;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.MathUtil;

public class CmykToRgb extends PixelConverter {

    @Override
    protected void convertLine(byte[] source, int sourceOffset, int pixelToSkip, int copyWidthInPixels, int numberOfLines, byte[] destination, int destinationOffset, int destinationStride) {
        for (int i = 0; i < numberOfLines; i++) {
            int sourceIndex = sourceOffset + i * srcLineSize;
            int destinationIndex = i * destinationStride + destinationOffset;
            for (int j = 0; j < copyWidthInPixels; j++) {
                byte b = source[j + sourceIndex];

                double c = (b & 0xFF) / 255.0;        // Cyan
                double m = (b & 0xFF) / 255.0;        // Magenta
                double y = (b & 0xFF) / 255.0;        // Yellow
                // k is the smallest of the three channel values and 1.0, so for byte input it lies
                // in 0..1.
                double k = MathUtil.min(MathUtil.min(MathUtil.min(1.0, m), y), c); // Key (Black)

                double r, g, bl;
                // When k is within 0.001 of 1, the divisor 1 - k would be near zero, so the three
                // color channels are forced to 0; a source byte of 255 gives 0, 0, 0 and 255.
                if (MathUtil.abs(k - 1.0) < 0.001) {
                    r = g = bl = 0.0;
                } else {
                    r = (m - k) / (1 - k);
                    g = (y - k) / (1 - k);
                    bl = (c - k) / (1 - k);
                }

                destination[destinationIndex++] = TypeHelper.doubleToByte(MathUtil.max(0.0, MathUtil.min(255.0, (255 * r)))) ;
                destination[destinationIndex++] = TypeHelper.doubleToByte(MathUtil.max(0.0, MathUtil.min(255.0, (255 * g))));
                destination[destinationIndex++] = TypeHelper.doubleToByte(MathUtil.max(0.0, MathUtil.min(255.0, (255 * bl))));
                destination[destinationIndex++] = TypeHelper.doubleToByte(MathUtil.max(0.0, MathUtil.min(255.0, (255 * k))));
            }
        }
    }

}
