/*
 * Reads an OffsetRecord from four unsigned 32-bit values: index, start, end and length, in that
 * order.
 */
package com.aspose.drawing.internal.fG;

import com.aspose.drawing.internal.emf.OffsetRecord;
import com.aspose.drawing.internal.emf.StyleBase;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public class RectReader extends RecordReader
{
    public RectReader() {}

    @Override
    public OffsetRecord read(BinaryStreamReader reader)
    {
        OffsetRecord record = new OffsetRecord();

        // The index is narrowed to int by a plain cast, while the other three fields keep the read
        // value as is.
        record.setIndex((int) reader.readUInt32());
        record.setStart(reader.readUInt32());
        record.setEnd(reader.readUInt32());
        record.setLength(reader.readUInt32());

        return record;
    }
}
