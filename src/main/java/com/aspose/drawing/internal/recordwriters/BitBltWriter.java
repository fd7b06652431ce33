/*
 * Writes a CompoundRecord body: an unsigned 32-bit position, flags and count, then minor,
 * revision, length and checksum. When isConsistent is false, an extra major field follows count
 * and no bitmap is written. When it is true, the target bitmap follows through BitmapDataWriter.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.dibwriter.BitmapDataWriter;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.gdi3.BitmapUtil;
import com.aspose.drawing.internal.records3.CompoundRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class BitBltWriter extends HeaderWriter
{
    @Override
    public boolean writeBody(Record recr, Stream stream)
{
    CompoundRecord rec = (CompoundRecord)recr;
    BinaryWriter writer = new BinaryWriter(stream);

    // Masking keeps the unsigned position within 0..4294967295 before the long overload writes it.
    writer.write((long)(BitmapUtil.toUnsigned(rec.currentPosition())) & 0xFFFFFFFFL);
    writer.write(rec.getFlags());
    writer.write(rec.getCount());

    if (!rec.isConsistent())
    {
        writer.write(rec.getMajor());
    }

    writer.write(rec.getMinor());
    writer.write(rec.getRevision());
    writer.write(rec.getRecordLength());
    writer.write(rec.getChecksum());

    if (rec.isConsistent())
    {
        BitmapDataWriter bmpDataWriter = new BitmapDataWriter();
        bmpDataWriter.write(writer, rec.getTarget());
    }

    return true;
}

}
