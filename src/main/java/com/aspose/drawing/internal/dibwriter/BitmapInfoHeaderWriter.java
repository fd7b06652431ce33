/*
 * Writes a BitmapInfoHeader's eleven fields in the same order DibWriter.writeWithOffset uses
 * inline; DibWriter.writeBitmap picks this writer for any size value other than 12.
 */
package com.aspose.drawing.internal.dibwriter;

import com.aspose.drawing.internal.bmp2.BitmapInfoHeader;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.icon.Record;

public class BitmapInfoHeaderWriter extends RecordWriter {
    @Override
    public void write(BinaryWriter writer, Record record) {
        BitmapInfoHeader value = (BitmapInfoHeader) record;

        writer.write(value.getSize() & (0xFFFFFFFFL));
        // Width, height and both resolutions go through writeInt32 unmasked and keep their sign;
        // the remaining fields are masked to 16 or 32 unsigned bits first.
        writer.writeInt32(value.getWidth());
        writer.writeInt32(value.getHeight());
        writer.write((value.getPlanes() & (0xFFFF)));
        writer.write((value.getBitCount() & (0xFFFF)));
        writer.write(value.getCompression() & (0xFFFFFFFFL));
        writer.write(value.getImageSize() & (0xFFFFFFFFL));
        writer.writeInt32(value.getXPelsPerMeter());
        writer.writeInt32(value.getYPelsPerMeter());
        writer.write(value.getColorsUsed() & (0xFFFFFFFFL));
        writer.write(value.getColorsImportant() & (0xFFFFFFFFL));
    }
}
