package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.ShortQuadRecordZ;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class ExcludeClipRectWriter extends HeaderWriter
{
    @Override
    public boolean writeBody(Record recr, Stream stream)
{
    ShortQuadRecordZ rec = (ShortQuadRecordZ)recr;
    BinaryWriter writer = new BinaryWriter(stream);

    // Four fields are written back to back, bottom to left, and each width follows its getter's
    // return type.
    writer.write(rec.getBottom());
    writer.write(rec.getRight());
    writer.write(rec.getTop());
    writer.write(rec.getLeft());

    return true;
}

}
