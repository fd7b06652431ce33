package com.aspose.drawing.internal.dibwriter;

import com.aspose.drawing.internal.bmp2.IconImage;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.icon.Record;
import com.aspose.drawing.internal.wmf.errors.WmfRecordException;

/**
 * Writes an IconImage record as six header fields followed by the raw bits. The length of the
 * bits is checked against the height, the reserved byte and the planes.
 */
public class BitmapDataWriter extends RecordWriter {
    @Override
    public void write(BinaryWriter writer, Record record) {
        IconImage iconImage = (IconImage) record;

        writer.write(iconImage.getWidth());
        writer.write(iconImage.getHeight());
        writer.write(iconImage.getPlanes());
        writer.write(iconImage.getBitCount());
        writer.write(iconImage.getColorCount());
        writer.write(iconImage.getReserved());

        // Expected size of the bits: every row padded to whole 16-bit words
        int len = 2 * ((iconImage.getHeight() * (iconImage.getReserved() & (0xFF)) + 15) >> 4) * iconImage.getPlanes();
        // Example: height 10, reserved 12 and planes 1 give 2 * ((120 + 15) >> 4) * 1 = 16 bytes.
        // The six header fields are already written when this throws.
        if (iconImage.getData().length != len)
            throw new WmfRecordException("Invalid Bits length.");
        writer.write(iconImage.getData());
    }

    /**
     * Writes the same fields and data as write, but does not check the data length.
     */
    public final void writeHeader(BinaryWriter writer, IconImage value) {
        writer.write(value.getWidth());
        writer.write(value.getHeight());
        writer.write(value.getPlanes());
        writer.write(value.getBitCount());
        writer.write(value.getColorCount());
        writer.write(value.getReserved());
        writer.write(value.getData());

    }
}
