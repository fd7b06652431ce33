/*
 * Writes a record body made of one value: the record is cast to IntRecord, and its value, masked
 * to 16 bits, goes through a BinaryWriter wrapped around the given stream.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records3.IntRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class DeleteObjectWriter extends HeaderWriter
{
    @Override
    public boolean writeBody(Record recr, Stream stream)
{
    // A record that is not an IntRecord throws ClassCastException here, before anything reaches
    // the stream.
    IntRecord rec = (IntRecord)recr;

    BinaryWriter writer = new BinaryWriter(stream);
    // The value is cut to its low 16 bits, so 70000 is written as 4464.
    writer.write((int)((long)rec.getValue() & 0xFFFFL));

    return true;
}

}
