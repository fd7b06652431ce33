package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records3.QuadShortRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class EllipseWriter extends HeaderWriter
{
    @Override
    public boolean writeBody(Record recr, Stream stream)
{
    QuadShortRecord rec = (QuadShortRecord)recr;
    BinaryWriter writer = new BinaryWriter(stream);

    // Four fields, bottom to left, are written back to back, and each width follows its getter's
    // return type through overload choice.
    writer.write(rec.getBottom());
    writer.write(rec.getRight());
    writer.write(rec.getTop());
    writer.write(rec.getLeft());

    return true;
}

}
