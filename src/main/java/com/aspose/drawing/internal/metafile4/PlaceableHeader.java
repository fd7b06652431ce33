/*
 * Reads the placeable WMF preamble and verifies its checksum, then exposes the bounds and inch
 * value that MetafileParser uses for the frame and DPI.
 */
package com.aspose.drawing.internal.metafile4;

import com.aspose.drawing.RectangleF;
import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public class PlaceableHeader {
    private long key;
    private short hmf;
    private short left;
    private short top;
    private short right;
    private short bottom;
    private short inch;
    private long reserved;
    private short checksum;

    public PlaceableHeader() {
    }

    public void read(BinaryStreamReader reader) {
        key = reader.readUInt32();
        hmf = reader.readInt16();
        left = reader.readInt16();
        top = reader.readInt16();
        right = reader.readInt16();
        bottom = reader.readInt16();
        inch = reader.readInt16();
        reserved = reader.readUInt32();
        checksum = reader.readInt16();
        verifyChecksum();
    }

    /**
     * XORs the ten 16-bit words before the checksum, splitting each 32-bit field into low and high
     * halves, and throws if the result differs from the stored checksum.
     */
    private void verifyChecksum() {
        short checksum = 0;
        checksum ^= (short) (key & 0xFFFFL);
        checksum ^= (short) ((key & 0xFFFF0000L) >> 16);
        checksum ^= hmf;
        checksum ^= left;
        checksum ^= top;
        checksum ^= right;
        checksum ^= bottom;
        checksum ^= inch;
        checksum ^= (short) (reserved & 0xFFFFL);
        checksum ^= (short) ((reserved & 0xFFFF0000L) >> 16);

        if (checksum != this.checksum)
            throw new InvalidOperationException("Metafile checksum is invalid.");
    }

    boolean hasArea() {
        // Both extents must be positive; equal or reversed edges count as no area.
        return right - left > 0 && bottom - top > 0;
    }

    public RectangleF getBounds() {
        // The origin is always 0,0; left 100 and right 2640 give width 2540.
        return new RectangleF(0f, 0f, (float) right - left, (float) bottom - top);
    }

    public int getInch() {
        return inch;
    }
}
