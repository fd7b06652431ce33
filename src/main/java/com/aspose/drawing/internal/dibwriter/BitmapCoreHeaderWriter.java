/*
 * Writes a BitmapCoreHeader's five fields in order; DibWriter.writeBitmap picks this writer when
 * the header's size field is 12.
 */
package com.aspose.drawing.internal.dibwriter;

import com.aspose.drawing.internal.bmp2.BitmapCoreHeader;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.icon.Record;

public class BitmapCoreHeaderWriter extends RecordWriter {
    @Override
    public void write(BinaryWriter writer, Record record) {
        BitmapCoreHeader value = (BitmapCoreHeader) record;

        // The 0xFFFFFFFFL mask yields a long in 0..4294967295, and the 0xFFFF masks below keep 16
        // bits, so a width of 70000 is written as 4464.
        writer.write(value.getSize() & (0xFFFFFFFFL));
        writer.write((value.getWidth() & (0xFFFF)));
        writer.write((value.getHeight() & (0xFFFF)));
        writer.write((value.getPlanes() & (0xFFFF)));
        writer.write((value.getBitCount() & (0xFFFF)));
    }
}
