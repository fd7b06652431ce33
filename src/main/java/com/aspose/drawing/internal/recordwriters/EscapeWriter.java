/*
 * Writes an IntPairRecord body: the minimum's low 16 bits, then the rest through the handler
 * registered for that minimum, returning the handler's result.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.recordhandlers.HandlerRegistry;
import com.aspose.drawing.internal.records3.IntPairRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class EscapeWriter extends HeaderWriter
{
    @Override
    public boolean writeBody(Record recr, Stream stream)
{
    IntPairRecord rec = (IntPairRecord)recr;
    BinaryWriter writer = new BinaryWriter(stream);

    // The registry is looked up with the unmasked minimum, so a value above 0xFFFF is written
    // truncated but dispatched by its full value.
    writer.write((int)((long)rec.getMinimum() & 0xFFFFL));

    return HandlerRegistry.getHandler(rec.getMinimum()).writeBody(rec, writer);
}
}
