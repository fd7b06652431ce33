/*
 * Writes a LongTriple's first, second and third values in order. Each is cast to long and masked
 * to 32 bits, so negative ints come out unsigned; for example, -2 is written as 4294967294.
 */
package com.aspose.drawing.internal.serialization6;

import com.aspose.drawing.internal.emf.LongTriple;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class TripleRecordWriter extends RecordWriter {
    @Override
    public void write(BinaryWriter writer, com.aspose.drawing.internal.emf.StyleBase record) {
        com.aspose.drawing.internal.emf.LongTriple triple = (LongTriple) record;
        writer.write((long) triple.getFirst() & 4294967295L);
        writer.write((long) triple.getSecond() & 4294967295L);
        writer.write((long) triple.getThird() & 4294967295L);
    }
}
