/*
 * Builds the 256-entry lookup that PaletteBuilderBase copies from. Entry i holds the palette color
 * of each index packed in a byte of value i, as four bytes in red, green, blue, alpha order.
 */
package com.aspose.drawing.internal.pixelconvert;

class RgbaPaletteBuilder extends PaletteBuilderBase {
    @Override
    protected byte[][] buildLookup(int[] palette) {
        byte[][] result = new byte[256][];
        byte[] expanded;
        int i;
        int j;
        int color;
        byte a;
        byte r;
        byte g;
        byte b;
        for (i = 0; i < 256; i++) {
            expanded = new byte[bytesPerGroup * pixelsPerByte2];
            j = 0;
            for (int n = 0; n < pixelsPerByte2; n++) {
                color = palette[(i >> 8 - (n + 1) * dstBitsPerPixel) & pixelMask];
                // The cast keeps the low 8 bits of color >> 24, which is the ARGB alpha byte; four
                // bytes per pixel need bytesPerGroup of 4.
                a = (byte) (color >> 24);
                r = (byte) ((color >> 16) & 0xFF);
                g = (byte) ((color >> 8) & 0xFF);
                b = (byte) (color & 0xFF);

                expanded[j++] = r;
                expanded[j++] = g;
                expanded[j++] = b;
                expanded[j++] = a;
            }

            result[i] = expanded;
        }

        return result;
    }
}
