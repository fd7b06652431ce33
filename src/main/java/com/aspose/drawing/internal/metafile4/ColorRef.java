/*
 * Unpacks a 32-bit color value, with red in the low byte, then green and blue, and flags in the
 * high byte; 0x00FF8040 gives red 0x40, green 0x80 and blue 0xFF.
 */
package com.aspose.drawing.internal.metafile4;

class ColorRef {
    private final int colorRef;

    ColorRef(final int colorRef) {
        this.colorRef = colorRef;
    }

    public int getRed() {
        return colorRef & 0xFF;
    }

    public int getGreen() {
        return (colorRef >> 8) & 0xFF;
    }

    public int getBlue() {
        return (colorRef >> 16) & 0xFF;
    }

    int getFlags() {
        return (colorRef >> 24) & 0xFF;
    }
}
