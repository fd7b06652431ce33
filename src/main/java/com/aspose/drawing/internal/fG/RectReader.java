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

        record.setIndex((int) reader.readInt64());
        record.setStart(reader.readInt64());
        record.setEnd(reader.readInt64());
        record.setLength(reader.readInt64());

        return record;
    }
}
