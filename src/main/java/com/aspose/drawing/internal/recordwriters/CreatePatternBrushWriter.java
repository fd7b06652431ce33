/*
 * Writes a DataBlockRecord body as bitmap data through BitmapDataWriter, then an 18-byte block,
 * then the trailer.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.dibwriter.BitmapDataWriter;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records3.DataBlockRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class CreatePatternBrushWriter extends HeaderWriter
{
    @Override
    public boolean writeBody(Record recr, Stream stream)
{
    DataBlockRecord rec = (DataBlockRecord)recr;
    BinaryWriter writer = new BinaryWriter(stream);

    BitmapDataWriter bmpDataWriter = new BitmapDataWriter();
    bmpDataWriter.write(writer, rec.getTarget());
    // The middle block is always 18 bytes. A payload of exactly that length is written as is,
    // while a null or other-length payload is replaced by 18 zero bytes, so a 10-byte payload is
    // dropped entirely.
    if (rec.getPayload() != null && rec.getPayload().length == 18)
    {
        writer.write(rec.getPayload());
    }
    else
    {
        writer.write(new byte[18]);
    }

    writer.write(rec.getTrailer());

    return true;
}

}
