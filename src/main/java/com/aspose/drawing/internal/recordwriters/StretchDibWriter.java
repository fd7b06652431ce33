/*
 * Writes the body of an indexed record as ten fields in a fixed order, followed by the pattern
 * bitmap through DibWriter.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.dibwriter.DibWriter;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.gdi3.BitmapUtil;
import com.aspose.drawing.internal.records3.IndexedRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class StretchDibWriter extends HeaderWriter
{
    @Override
    public boolean writeBody(Record recr, Stream stream)
{
    IndexedRecord rec = (IndexedRecord)recr;
    BinaryWriter writer = new BinaryWriter(stream);

    // The result of toUnsigned is masked to its low 32 bits.
    writer.write((long)(BitmapUtil.toUnsigned(rec.getCurrentCount())) & 0xFFFFFFFFL);
    // Only the low 16 bits of count2 are written, so 70000 is stored as 4464.
    writer.write((int)((long)rec.getCount2() & 0xFFFFL));
    writer.write(rec.getKind());
    writer.write(rec.getDepth());
    writer.write(rec.getFlags());
    writer.write(rec.getCount());
    writer.write(rec.getLevel());
    writer.write(rec.getMode());
    writer.write(rec.getRecordLength());
    writer.write(rec.getChecksum());

    // The bitmap comes after the checksum, so it always ends the body.
    DibWriter dib = new DibWriter();
    dib.writeBitmap(writer, rec.getPattern());

    return true;
}

}
