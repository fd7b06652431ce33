/*
 * Builds the 256-entry lookup that PaletteBuilderBase copies from, turning each palette color
 * packed in a byte into its gray level repeated in three bytes.
 */
package com.aspose.drawing.internal.pixelconvert;

class GrayPaletteBuilder extends PaletteBuilderBase {
    @Override
    protected byte[][] buildLookup(int[] palette) {
        byte[][] result = new byte[256][];
        byte[] expanded;
        int paletteEntryIndex;
        int byteIndex;
        byte finalBrightness;
        for (paletteEntryIndex = 0; paletteEntryIndex < 256; paletteEntryIndex++) {
            expanded = new byte[bytesPerGroup * pixelsPerByte2];
            byteIndex = 0;
            for (int pixelIndex = 0; pixelIndex < pixelsPerByte2; pixelIndex++) {
                int color = palette[(paletteEntryIndex >> 8 - (pixelIndex + 1) * dstBitsPerPixel) & pixelMask];
                // These are the Rec. 709 luma weights scaled by 10000; they sum to 10000, so white
                // 0xFFFFFF gives exactly 2550000.
                int brightness = (2126 * ((color >> 16) & 0xFF)) + (7152 * ((color >> 8) & 0xFF)) + (722 * (color & 0xFF));
                // Divides by 10000 and rounds halves up: pure red gives 542130, which is 54 with
                // remainder 2130, so the result stays 54.
                finalBrightness = (byte)(brightness / 10000 + ((brightness % 10000) >= 5000 ? 1 : 0));
                expanded[byteIndex++] = finalBrightness;
                expanded[byteIndex++] = finalBrightness;
                expanded[byteIndex++] = finalBrightness;
            }

            result[paletteEntryIndex] = expanded;
        }

        return result;
    }
}
