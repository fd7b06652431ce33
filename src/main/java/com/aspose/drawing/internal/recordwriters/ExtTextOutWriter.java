/*
 * Writes a ComplexRecord body: tag, flags, size and the low 16 bits of the options, then the
 * payload when option bit 0x0002 or 0x0004 is set. The data follows, and finally the table as
 * shorts when it is not null.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.dibwriter.QuadIntWriter;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records3.ComplexRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.serialization5.ArrayUtils;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class ExtTextOutWriter extends HeaderWriter
{
    @Override
    public boolean writeBody(Record recr, Stream stream)
{
    ComplexRecord rec = (ComplexRecord)recr;

    BinaryWriter writer = new BinaryWriter(stream);
    writer.write(rec.getTag());
    writer.write(rec.getFlags());
    writer.write(rec.getSize());
    writer.write((int)((long)rec.getOptions() & 0xFFFFL));

    // Either bit is enough, so options 0x0006, 0x0004 or 0x0002 write the payload, while 0x0001
    // skips it and the data follows directly.
    if ((rec.getOptions() & 0x0004) == 0x0004 || (rec.getOptions() & 0x0002) == 0x0002)
    {
        QuadIntWriter qiw = new QuadIntWriter();
        qiw.write(writer, rec.getPayload());
    }

    writer.write(rec.getData());

    if (rec.getTable() != null)
    {
        ArrayUtils.writeShorts(rec.getTable(), writer);
    }

    return true;
}
}
