/*
 * Writes a LinkRecord's body by wrapping the stream in a BinaryWriter and handing the linked value
 * to LogicalColorSpaceWriter, which produces every body byte; true is returned whenever that call
 * completes without throwing.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.dibwriter.LogicalColorSpaceWriter;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records3.LinkRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class CreateBrushIndirectWriter extends HeaderWriter
{
    @Override
    public boolean writeBody(Record recr, Stream stream)
{
    LinkRecord rec = (LinkRecord)recr;
    BinaryWriter writer = new BinaryWriter(stream);

    LogicalColorSpaceWriter lcspWriter = new LogicalColorSpaceWriter();
    lcspWriter.write(writer, rec.getLink());

    return true;
}

}
