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

    // Four fields, alpha to delta, are written back to back, and each width follows its getter's
    // return type through overload choice.
    writer.write(rec.getAlpha());
    writer.write(rec.getBeta());
    writer.write(rec.getGamma());
    writer.write(rec.getDelta());

    return true;
}

}
