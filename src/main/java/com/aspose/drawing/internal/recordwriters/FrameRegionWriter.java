/*
 * Writes a MixedPairRecord body: start and end, each reduced to its low 16 bits, then kind and
 * level unchanged; for example a start of -1 is written as 65535.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records3.MixedPairRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class FrameRegionWriter extends HeaderWriter
{
    @Override
    public boolean writeBody(Record recr, Stream stream)
{
    MixedPairRecord rec = (MixedPairRecord)recr;
    BinaryWriter writer = new BinaryWriter(stream);

    writer.write((int)((long)rec.getStart() & 0xFFFFL));
    writer.write((int)((long)rec.getEnd() & 0xFFFFL));
    writer.write(rec.getKind());
    writer.write(rec.getLevel());

    return true;
}

}
