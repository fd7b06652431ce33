package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.ShortRecordE;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class ChordWriter extends HeaderWriter
{
    @Override
    public boolean writeBody(Record recr, Stream stream)
{
    ShortRecordE rec = (ShortRecordE)recr;
    BinaryWriter writer = new BinaryWriter(stream);

    // Eight fields, yEnd to left, are written back to back in this order, so a type change in
    // any getter shifts every later field.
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
