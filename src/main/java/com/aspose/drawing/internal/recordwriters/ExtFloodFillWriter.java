/*
 * Writes a MixedRecord body through a new BinaryWriter over the stream: the count, the target
 * through ColorMaskWriter, then the level and the kind.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.dibwriter.ColorMaskWriter;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records3.MixedRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class ExtFloodFillWriter extends HeaderWriter
{
    @Override
    public boolean writeBody(Record recr, Stream stream)
{
    MixedRecord rec = (MixedRecord)recr;
    BinaryWriter writer = new BinaryWriter(stream);

    // Only the low 16 bits of the count survive the mask; for example 70000 is written as 4464.
    writer.write((int)((long)rec.getCount() & 0xFFFFL));

    ColorMaskWriter cmWriter = new ColorMaskWriter();
    cmWriter.write(writer, rec.getTarget());

    writer.write(rec.getLevel());
    writer.write(rec.getKind());

    return true;
}

}
