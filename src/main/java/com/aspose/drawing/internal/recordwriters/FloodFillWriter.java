/*
 * Writes a ReferenceRecord body through a BinaryWriter over the stream: the target through
 * ColorMaskWriter, then the kind and then the level. This is the reverse of the level-then-kind
 * order in ExtFloodFillWriter.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.dibwriter.ColorMaskWriter;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.ReferenceRecord;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class FloodFillWriter extends HeaderWriter
{
    @Override
    public boolean writeBody(Record recr, Stream stream)
{
    ReferenceRecord rec = (ReferenceRecord)recr;
    BinaryWriter writer = new BinaryWriter(stream);

    ColorMaskWriter cmWriter = new ColorMaskWriter();
    cmWriter.write(writer, rec.getTarget());

    writer.write(rec.getKind());
    writer.write(rec.getLevel());

    return true;
}

}
