/*
 * Writes a record's seven fields in a fixed order to a stream through a BinaryWriter, keeping only
 * the low 16 or 32 bits of each field.
 */
package com.aspose.drawing.internal.records.writers;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records3.ReservedFieldRecord;
import com.aspose.drawing.system.io.Stream;

public class RecordStreamWriter
{
    public final boolean write(ReservedFieldRecord rec, Stream stream)
    {
        BinaryWriter writer = new BinaryWriter(stream);
        
        // Masking keeps the low 16 bits as a non-negative int, so -1 is written as 65535.
        writer.write((int)((long)rec.getLeft() & 0xFFFFL));
        writer.write((int)((long)rec.getTop() & 0xFFFFL));
        writer.write((int)((long)rec.getRight() & 0xFFFFL));
        writer.write((long)rec.getTimestamp() & 0xFFFFFFFFL);
        writer.write((int)((long)rec.getFlags() & 0xFFFFL));
        writer.write((long)rec.getOffset() & 0xFFFFFFFFL);
        writer.write((int)((long)rec.getReserved() & 0xFFFFL));

        return true;
    }
}
