/*
 * Writes the body of a SpanRecord: its first value and then its count, each cut to the low 16
 * bits; returns true.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.SpanRecord;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class SetTextJustificationWriter extends HeaderWriter
{
    @Override
    public boolean writeBody(Record recr, Stream stream)
{
    SpanRecord rec = (SpanRecord)recr;
    BinaryWriter writer = new BinaryWriter(stream);

    // Masking through long and casting back to int yields 0 to 65535, so -2 is written as 65534.
    writer.write((int)((long)rec.getFirst() & 0xFFFFL));
    writer.write((int)((long)rec.getCount() & 0xFFFFL));

    return true;
}

}
