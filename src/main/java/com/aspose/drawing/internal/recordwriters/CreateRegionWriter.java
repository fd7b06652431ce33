/*
 * Writes a WindowRecord's body: the stream is wrapped in a BinaryWriter, and ImageListHeaderWriter
 * writes the record's window value, which forms the whole body. The method returns true after that
 * single call.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.dibwriter.ImageListHeaderWriter;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.WindowRecord;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class CreateRegionWriter extends HeaderWriter
{
    @Override
    public boolean writeBody(Record recr, Stream stream)
{
    WindowRecord rec = (WindowRecord)recr;
    BinaryWriter writer = new BinaryWriter(stream);

    ImageListHeaderWriter ilhWriter = new ImageListHeaderWriter();
    ilhWriter.write(writer, rec.getWindow());

    return true;
}

}
