package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.ShortRecordB;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class ArcWriter extends HeaderWriter
{
    @Override
    public boolean writeBody(Record recr, Stream stream)
{
    ShortRecordB rec = (ShortRecordB)recr;
    BinaryWriter writer = new BinaryWriter(stream);

    // Eight fields, yEnd through left, are written back to back in this order, and each width
    // comes from its getter's return type.
    writer.write(rec.getYEnd());
    writer.write(rec.getXEnd());
    writer.write(rec.getYStart());
    writer.write(rec.getXStart());
    writer.write(rec.getBottom());
    writer.write(rec.getRight());
    writer.write(rec.getTop());
    writer.write(rec.getLeft());

    return true;
}

}
