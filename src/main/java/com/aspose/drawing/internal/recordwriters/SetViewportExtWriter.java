/*
 * Writes the body of an IndexPairRecord as its first value followed by its second, both unmasked,
 * on a BinaryWriter wrapped around the stream; returns true.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records3.IndexPairRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class SetViewportExtWriter extends HeaderWriter
{
    @Override
    public boolean writeBody(Record recr, Stream stream)
{
    IndexPairRecord rec = (IndexPairRecord)recr;
    BinaryWriter writer = new BinaryWriter(stream);

    writer.write(rec.getFirst());
    writer.write(rec.getSecond());

    return true;
}

}
