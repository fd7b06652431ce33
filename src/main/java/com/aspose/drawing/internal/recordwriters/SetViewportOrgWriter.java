/*
 * Writes the body of an OffsetPairRecord as the X offset followed by the Y offset, without
 * masking, on a BinaryWriter wrapped around the output stream; returns true.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records3.OffsetPairRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class SetViewportOrgWriter extends HeaderWriter
{
    @Override
    public boolean writeBody(Record recr, Stream stream)
{
    OffsetPairRecord rec = (OffsetPairRecord)recr;
    BinaryWriter writer = new BinaryWriter(stream);

    writer.write(rec.getOffsetX());
    writer.write(rec.getOffsetY());

    return true;
}

}
