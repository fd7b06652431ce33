/*
 * Builds the 256-entry lookup that PaletteBuilderBase copies from, packing each palette color into
 * a 16-bit 5-5-5 value stored as two bytes, low byte first.
 */
package com.aspose.drawing.internal.pixelconvert;

import com.aspose.drawing.internal.arrays4.TypeHelper;

class Rgb555PaletteBuilder extends PaletteBuilderBase {

    private static final int MASK_5BIT = 0x1F;

    @Override
    protected byte[][] buildLookup(int[] palette) {
        byte[][] result = new byte[256][];
        byte[] expanded;
        int paletteEntryIndex;
        int byteIndex;
        for (paletteEntryIndex = 0; paletteEntryIndex < 256; paletteEntryIndex++) {
            // Two bytes are written per pixel, so bytesPerGroup must be 2.
            expanded = new byte[bytesPerGroup * pixelsPerByte2];
            byteIndex = 0;
            for (int pixelIndex = 0; pixelIndex < pixelsPerByte2; pixelIndex++) {
                int color = palette[(paletteEntryIndex >> 8 - (pixelIndex + 1) * dstBitsPerPixel) & pixelMask];
                int r = (color >> 16) & 0xFF;
                int g = (color >> 8) & 0xFF;
                int b = color & 0xFF;
                double p = 255.0 / MASK_5BIT;
                // Each channel is scaled by 31/255 and rounded. Blue goes in bits 0-4, green in
                // 5-9 and red in 10-14, with bit 15 clear. 0xFF8000 gives 0, 16 and 31, so n is
                // 0x7E00.
                int n = MASK_5BIT & TypeHelper.round(b / p)
                        | (MASK_5BIT & TypeHelper.round(g / p)) << 5
                        | (MASK_5BIT & TypeHelper.round(r / p)) << 10;
                expanded[byteIndex++] = (byte) (n & 0xFF);
                expanded[byteIndex++] = (byte) ((n & 0xFF00) >> 8);
            }

            result[paletteEntryIndex] = expanded;
        }

        return result;
    }
}
