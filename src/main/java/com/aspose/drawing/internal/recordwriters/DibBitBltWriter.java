/*
 * Writes a ListRecord body: an unsigned 32-bit position, flags and count, then minor, revision,
 * length and checksum. isValid selects between two layouts. When it is false, an extra major field
 * follows count and no bitmap is written. When it is true, the target bitmap is appended through
 * DibWriter.writeBitmap.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.dibwriter.DibWriter;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.gdi3.BitmapUtil;
import com.aspose.drawing.internal.records3.ListRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class DibBitBltWriter extends HeaderWriter
{
    @Override
    public boolean writeBody(Record recr, Stream stream)
{
    ListRecord rec = (ListRecord)recr;
    BinaryWriter writer = new BinaryWriter(stream);

    writer.write((long)(BitmapUtil.toUnsigned(rec.currentPosition())) & 0xFFFFFFFFL);
    writer.write(rec.getFlags());
    writer.write(rec.getCount());

    if (!rec.isValid())
    {
        writer.write(rec.getMajor());
    }

    writer.write(rec.getMinor());
    writer.write(rec.getRevision());
    writer.write(rec.getRecordLength());
    writer.write(rec.getChecksum());

    if (rec.isValid())
    {
        DibWriter dibWriter = new DibWriter();
        dibWriter.writeBitmap(writer, rec.getTarget());
    }

    return true;
}

}
