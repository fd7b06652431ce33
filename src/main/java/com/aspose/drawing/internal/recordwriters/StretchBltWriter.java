/*
 * Writes the body of a linked record as a fixed run of fields, and isOffsetInvalid chooses which
 * of two layouts is used.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.dibwriter.BitmapDataWriter;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.gdi3.BitmapUtil;
import com.aspose.drawing.internal.records3.LinkedRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class StretchBltWriter extends HeaderWriter
{
    @Override
    public boolean writeBody(Record recr, Stream stream)
{
    LinkedRecord rec = (LinkedRecord)recr;
    BinaryWriter writer = new BinaryWriter(stream);

    // The mask keeps only the low 32 bits of the converted value.
    writer.write((long)(BitmapUtil.toUnsigned(rec.getCurrentValue())) & 0xFFFFFFFFL);
    writer.write(rec.getFlags3());
    writer.write(rec.getStyle());
    writer.write(rec.getFlags());
    writer.write(rec.getCount());

    // When the offset is valid, the weight sits between count and level and no palette follows;
    // when it is invalid, the weight is left out and the palette is added after the checksum.
    if (!rec.isOffsetInvalid())
    {
        writer.write(rec.getWeight());
    }

    writer.write(rec.getLevel());
    writer.write(rec.getMode());
    writer.write(rec.getRecordLength());
    writer.write(rec.getChecksum());

    if (rec.isOffsetInvalid())
    {
        BitmapDataWriter bmpDataWriter = new BitmapDataWriter();
        bmpDataWriter.write(writer, rec.getPalette());
    }

    return true;
}

}
