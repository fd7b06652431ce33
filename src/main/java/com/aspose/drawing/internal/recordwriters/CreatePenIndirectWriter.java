/*
 * Writes a QueueRecord's body by wrapping the stream in a BinaryWriter and passing the record's
 * queue to ColorProfileWriter, which produces every body byte. True is returned after that call
 * completes.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.dibwriter.ColorProfileWriter;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records3.QueueRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class CreatePenIndirectWriter extends HeaderWriter
{
    @Override
    public boolean writeBody(Record recr, Stream stream)
{
    QueueRecord rec = (QueueRecord)recr;
    BinaryWriter writer = new BinaryWriter(stream);

    ColorProfileWriter cpwr = new ColorProfileWriter();
    cpwr.write(writer, rec.getQueue());

    return true;
}

}
