package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.ShortQuadRecord;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class IntersectClipRectWriter extends HeaderWriter
{
    @Override
    public boolean writeBody(Record recr, Stream stream)
{
    ShortQuadRecord rec = (ShortQuadRecord)recr;
    BinaryWriter writer = new BinaryWriter(stream);

    // Bottom, right, top and left follow one another without padding, so changing a getter's type
    // shifts the later fields.
    writer.write(rec.getBottom());
    writer.write(rec.getRight());
    writer.write(rec.getTop());
    writer.write(rec.getLeft());

    return true;
}

}
