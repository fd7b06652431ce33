/*
 * Builds the 256-entry lookup that PaletteBuilderBase copies from. Entry i holds the palette color
 * of each index packed in a byte of value i, as three bytes in red, green, blue order.
 */
package com.aspose.drawing.internal.pixelconvert;

class RgbPaletteBuilder extends PaletteBuilderBase {
    @Override
    protected byte[][] buildLookup(int[] palette) {
        byte[][] result = new byte[256][];
        byte[] expanded;
        int i;
        int j;
        int color;
        byte r;
        byte g;
        byte b;
        for (i = 0; i < 256; i++) {
            expanded = new byte[bytesPerGroup * pixelsPerByte2];
            j = 0;
            for (int n = 0; n < pixelsPerByte2; n++) {
                // The shift binds after the subtraction: with 4-bit indices, pixel 0 shifts by 4
                // and pixel 1 by 0, so byte 0x3A reads entries 3 and 10.
                color = palette[(i >> 8 - (n + 1) * dstBitsPerPixel) & pixelMask];
                r = (byte) ((color >> 16) & 0xFF);
                g = (byte) ((color >> 8) & 0xFF);
                b = (byte) (color & 0xFF);

                expanded[j++] = r;
                expanded[j++] = g;
                expanded[j++] = b;
            }

            result[i] = expanded;
        }

        return result;
    }
}
