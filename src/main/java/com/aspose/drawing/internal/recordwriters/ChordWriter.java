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

    // Eight fields, alpha to theta, are written back to back in this order, so a type change in
    // any getter shifts every later field.
    writer.write(rec.getAlpha());
    writer.write(rec.getBeta());
    writer.write(rec.getGamma());
    writer.write(rec.getDelta());
    writer.write(rec.getEpsilon());
    writer.write(rec.getZeta());
    writer.write(rec.getEta());
    writer.write(rec.getTheta());

    return true;
}

}
