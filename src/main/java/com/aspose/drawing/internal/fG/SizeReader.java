/*
 * Reads a LongRange from two consecutive unsigned 32-bit values, start then end, and does not
 * compare them.
 */
package com.aspose.drawing.internal.fG;

import com.aspose.drawing.internal.emf.LongRange;
import com.aspose.drawing.internal.emf.StyleBase;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public class SizeReader extends RecordReader
{
    public SizeReader() {}

    @Override
    public LongRange read(BinaryStreamReader reader)
    {
        LongRange range = new LongRange();

        range.setStart(reader.readUInt32());
        range.setEnd(reader.readUInt32());

        return range;
    }
}
