/*
 * Writes an IntPairRecordV body as two values, first then second, each cut to its low 16 bits; for
 * example a first value of 65537 is written as 1.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records3.IntPairRecordV;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class FillRegionWriter extends HeaderWriter
{
    @Override
    public boolean writeBody(Record recr, Stream stream)
{
    IntPairRecordV rec = (IntPairRecordV)recr;
    BinaryWriter writer = new BinaryWriter(stream);

    writer.write((int)((long)rec.getFirst() & 0xFFFFL));
    writer.write((int)((long)rec.getSecond() & 0xFFFFL));

    return true;
}
}
