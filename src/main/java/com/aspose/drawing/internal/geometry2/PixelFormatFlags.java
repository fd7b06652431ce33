/*
 * Decodes the fields of an int pixel-format code: the low byte is the converter table slot, the
 * second byte is the sub-format used to choose a default palette, bit 16 is the palette flag and
 * bit 18 is the premultiplied flag.
 */
package com.aspose.drawing.internal.geometry2;

public final class PixelFormatFlags {
    public static int getSubFormat(int pixelFormat) {
        return (pixelFormat >> 8) & 0xFF;
    }

    public static boolean hasPalette(int pixelFormat) {
        return (pixelFormat & 0x10000) != 0;
    }

    public static boolean hasPremultipliedFlag(int pixelFormat) {
        return (pixelFormat & 0x40000) != 0;
    }

    public static int getPixelFormat(int pixelFormat) {
        return pixelFormat & 0xFF;
    }

    public static boolean isValidFormat(int pixelFormat) {
        int baseFormat = getPixelFormat(pixelFormat);
        // Accepts slots 1 to 14.
        return baseFormat > 0 && baseFormat < 15;
    }

}
