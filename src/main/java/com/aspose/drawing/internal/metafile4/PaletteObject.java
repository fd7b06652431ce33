/*
 * Reads a palette record into an array of ColorRef entries and carries the handle ObjectTable
 * assigns, reporting kind 10.
 */
package com.aspose.drawing.internal.metafile4;

import com.aspose.drawing.internal.Exceptions.InvalidOperationException;

class PaletteObject implements IndexCounter {
    private ColorRef[] colors;
    private int handle;

    PaletteObject() {
    }

    void readPalette(WmfStreamReader reader) {
        this.handle = reader.readInt32();
        reader.readInt16();
        int entries = reader.readInt16() & 0xFFFF;
        long remaining = reader.getStream().getLength() - reader.getStream().getPosition();
        // Each entry takes 4 bytes, so 65535 entries need 262140 bytes. A count larger than what
        // is left in the stream throws before the array is allocated.
        if ((long) entries * 4L > remaining) {
            throw new InvalidOperationException("Palette entry count is out of range.");
        }
        this.colors = new ColorRef[entries];
        for (int i = 0; i < entries; i++) {
            this.colors[i] = new ColorRef(reader.readInt32());
        }
    }

    @Override
    public int getCount() {
        return this.handle;
    }

    @Override
    public void setIndex(int index) {
        this.handle = index;
    }

    @Override
    public int getIndex() {
        return 10;
    }

    ColorRef[] getColors() {
        return this.colors;
    }
}
