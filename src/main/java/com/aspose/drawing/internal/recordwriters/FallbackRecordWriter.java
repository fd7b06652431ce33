package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class FallbackRecordWriter extends HeaderWriter
{
    /**
     * An offset of 10 seeks 14 bytes ahead, while an offset below 3 wraps to a skip near 2^32
     * bytes.
     */
    @Override
    public boolean writeBody(Record rec, Stream stream)
{
    // moves past the body: the value doubled, minus six bytes, relative to the current position
    stream.seek(((((long)rec.getOffset() & 0xFFFFFFFFL) * 2) & 0xFFFFFFFFL) - 6 & 0xFFFFFFFFL, 1);
    return true;
}
}
