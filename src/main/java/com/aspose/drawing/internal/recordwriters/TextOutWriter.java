/*
 * Writes the body of a string record as four fields in a fixed order: kind, data, flags and
 * length4, with no header or padding added here.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.StringRecord;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class TextOutWriter extends HeaderWriter
{
    @Override
    public boolean writeBody(Record recr, Stream stream)
{
    // A record of any other class makes this cast fail.
    StringRecord rec = (StringRecord)recr;
    BinaryWriter writer = new BinaryWriter(stream);

    writer.write(rec.getKind());
    writer.write(rec.getData());
    writer.write(rec.getFlags());
    writer.write(rec.getLength4());

    return true;
}

}
