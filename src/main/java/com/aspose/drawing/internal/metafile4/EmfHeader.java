/*
 * Parses the EMF header record and derives sizes from it. read consumes the record from the
 * reader's current position. It keeps the device bounds, the frame, and the reference device size
 * in pixels and in millimeters, then leaves the stream at the record after the header.
 * getScaledFrame and the DPI getters combine those four device numbers, so they depend on read
 * having run first.
 */
package com.aspose.drawing.internal.metafile4;

import com.aspose.drawing.Rectangle;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.math.MathUtils;

public class EmfHeader {
    private final Rectangle bounds = Rectangle.getEmpty();
    private final Rectangle frame = Rectangle.getEmpty();

    private int devicePixelsX;
    private int devicePixelsY;
    private int millimetersX;
    private int millimetersY;

    public EmfHeader() {
    }

    /**
     * Converts a 0.01 mm coordinate to device pixels: coord/100 gives millimeters, which are
     * multiplied by pixels per millimeter. For coord 21000 with 1920 pixels over 320 mm,
     * 1920*21000/32000 = 1260.
     */
    private static int scale(float coord, int pixels, int millimeters) {
        return MathUtils.round((float) pixels * coord / (100.0f * (float) millimeters));
    }

    public void read(BinaryStreamReader reader) {
        reader.readUInt32(); // Type
        long nextRecordPos = reader.readUInt32();

        // bounds in device units, inclusive
        Rectangle.fromLTRB(reader.readInt32(), reader.readInt32(),
                reader.readInt32(), reader.readInt32()).CloneTo(bounds);

        // bounds in 0.01 mm units, inclusive
        Rectangle.fromLTRB(reader.readInt32(), reader.readInt32(),
                reader.readInt32(), reader.readInt32()).CloneTo(frame);

        reader.readUInt32(); // Signature
        reader.readUInt32(); // Version
        reader.readUInt32(); // Size

        reader.readUInt32(); // Records Count
        reader.readUInt16(); // Handles Count

        reader.readUInt16(); // Padding
        reader.readUInt32(); // Bytes Description
        reader.readUInt32(); // Offset Description
        reader.readUInt32(); // Palette Entries
        devicePixelsX = reader.readInt32();
        devicePixelsY = reader.readInt32();
        millimetersX = reader.readInt32();
        millimetersY = reader.readInt32();

        // The record's size field is used as an absolute position. That reaches the next record
        // only because the header starts at stream offset 0, which MetafileParser ensures by
        // rewinding first.
        reader.getStream().setPosition(nextRecordPos);
    }

    public Rectangle getBounds() {
        return bounds.Clone();
    }

    Rectangle getFrame() {
        return frame.Clone();
    }

    RectangleF getScaledFrame() {
        return new RectangleF(
                scale(this.frame.getX(), this.devicePixelsX, this.millimetersX),
                scale(this.frame.getY(), this.devicePixelsY, this.millimetersY),
                scale(this.frame.getWidth(), this.devicePixelsX, this.millimetersX),
                scale(this.frame.getHeight(), this.devicePixelsY, this.millimetersY));
    }

    public float getDpiX() {
        // Divides pixels by the size in inches: 1920 pixels over 508 mm is 20 inches, giving 96.
        return (float) (devicePixelsX / (millimetersX / 25.4d));
    }

    public float getDpiY() {
        return (float) (devicePixelsY / (millimetersY / 25.4d));
    }
}
