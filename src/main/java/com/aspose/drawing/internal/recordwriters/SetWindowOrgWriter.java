/*
 * Writes the body of a ScalePairRecord as the X scale followed by the Y scale, unmasked, on a
 * BinaryWriter wrapped around the output stream; returns true.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.ScalePairRecord;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class SetWindowOrgWriter extends HeaderWriter
{
    @Override
    public boolean writeBody(Record recr, Stream stream)
{
    ScalePairRecord rec = (ScalePairRecord)recr;
    BinaryWriter writer = new BinaryWriter(stream);

    writer.write(rec.getScaleX());
    writer.write(rec.getScaleY());

    return true;
}

}
