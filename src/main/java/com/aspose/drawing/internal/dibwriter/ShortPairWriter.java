/*
 * Writes a Span as start then length, each cut to its low 16 bits; SubTableWriter writes one per
 * span of a scan.
 */
package com.aspose.drawing.internal.dibwriter;

import com.aspose.drawing.internal.bmp2.Span;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.icon.Record;

public class ShortPairWriter extends RecordWriter {
    @Override
    public void write(BinaryWriter writer, Record record) {
        Span value = (Span) record;

        writer.write((value.getStart() & (0xFFFF)));
        writer.write((value.getLength() & (0xFFFF)));

    }

}
