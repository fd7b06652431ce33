/*
 * Writes an OffsetRecord's index, start, end and length in that order, each as an unsigned 32-bit
 * value.
 */
package com.aspose.drawing.internal.serialization6;

import com.aspose.drawing.internal.emf.OffsetRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class FourValueRecordWriter extends RecordWriter {
    @Override
    public void write(BinaryWriter writer, com.aspose.drawing.internal.emf.StyleBase record) {
        OffsetRecord offsets = (OffsetRecord) record;
        // Casting to long sign-extends, so the mask restores the unsigned value: an index of -1 is
        // written as 4294967295.
        writer.write((long) offsets.getIndex() & 4294967295L);
        writer.write((long) offsets.getStart() & 4294967295L);
        writer.write((long) offsets.getEnd() & 4294967295L);
        writer.write((long) offsets.getLength() & 4294967295L);
    }
}
