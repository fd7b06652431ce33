/*
 * Builds the 256-entry lookup that PaletteBuilderBase copies from. Entry i holds the palette color
 * of each index packed in a byte of value i, as three bytes in blue, green, red order.
 */
package com.aspose.drawing.internal.pixelconvert;

class BgrPaletteBuilder extends PaletteBuilderBase {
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
            // Three bytes are written per pixel, so bytesPerGroup must be 3 for the entry to be
            // filled exactly.
            expanded = new byte[bytesPerGroup * pixelsPerByte2];
            j = 0;
            for (int n = 0; n < pixelsPerByte2; n++) {
                color = palette[(i >> 8 - (n + 1) * dstBitsPerPixel) & pixelMask];
                r = (byte) ((color >> 16) & 0xFF);
                g = (byte) ((color >> 8) & 0xFF);
                b = (byte) (color & 0xFF);

                expanded[j++] = b;
                expanded[j++] = g;
                expanded[j++] = r;
            }

            result[i] = expanded;
        }

        return result;
    }
}
