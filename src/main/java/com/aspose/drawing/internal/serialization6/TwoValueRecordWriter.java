/*
 * Writes a LongPair's first and second values in order, each widened to long and then masked to an
 * unsigned 32-bit value.
 */
package com.aspose.drawing.internal.serialization6;

import com.aspose.drawing.internal.emf.LongPair;
import com.aspose.drawing.internal.emf.StyleBase;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class TwoValueRecordWriter extends RecordWriter {
    @Override
    public void write(BinaryWriter writer, StyleBase record) {
        LongPair pair = (LongPair) record;
        writer.write((long) pair.getFirst() & 4294967295L);
        writer.write((long) pair.getSecond() & 4294967295L);
    }
}
