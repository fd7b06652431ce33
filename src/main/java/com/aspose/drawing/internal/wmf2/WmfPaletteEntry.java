/*
 * Holds one palette entry as four bytes: red, green, blue and flags. WmfPaletteEntryReader fills
 * these fields in that same order.
 */
package com.aspose.drawing.internal.wmf2;

import com.aspose.drawing.internal.icon.Record;

public class WmfPaletteEntry extends Record {
    /**
     * Java bytes are signed, so channel values above 127 read back as negative; mask them with
     * 0xff to get the 0 to 255 range.
     */
    private byte red;
    private byte green;
    private byte blue;
    private byte flags;

    public final byte getRed() {
        return red;
    }

    public final void setRed(byte value) {
        red = value;
    }

    public final byte getGreen() {
        return green;
    }

    public final void setGreen(byte value) {
        green = value;
    }

    public final byte getBlue() {
        return blue;
    }

    public final void setBlue(byte value) {
        blue = value;
    }

    public final byte getFlags() {
        return flags;
    }

    public final void setFlags(byte value) {
        flags = value;
    }
}
