/*
 * Writes a LongRange as its start and then its end. Each is cast to long and masked, so a negative
 * int is written as its unsigned 32-bit value.
 */
package com.aspose.drawing.internal.serialization6;

import com.aspose.drawing.internal.emf.LongRange;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class PairRecordWriter extends RecordWriter {
    @Override
    public void write(BinaryWriter writer, com.aspose.drawing.internal.emf.StyleBase record) {
        LongRange range = (LongRange) record;
        writer.write((long) range.getStart() & 4294967295L);
        writer.write((long) range.getEnd() & 4294967295L);
    }
}
