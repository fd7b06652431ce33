/*
 * Writes a KeyRecord's body by passing its key to BitmapV4HeaderWriter through a BinaryWriter
 * wrapped around the given stream. That writer alone decides the body bytes, and the method
 * returns true once it finishes.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.dibwriter.BitmapV4HeaderWriter;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records3.KeyRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class CreateFontIndirectWriter extends HeaderWriter
{
    @Override
    public boolean writeBody(Record recr, Stream stream)
{
    KeyRecord rec = (KeyRecord)recr;
    BinaryWriter writer = new BinaryWriter(stream);

    BitmapV4HeaderWriter bmpV4hdrWriter = new BitmapV4HeaderWriter();
    bmpV4hdrWriter.write(writer, rec.getKey());

    return true;
}

}
