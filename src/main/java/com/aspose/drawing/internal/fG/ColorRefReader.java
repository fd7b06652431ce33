/*
 * Reads three consecutive unsigned 32-bit values into a LongTriple in first, second, third order,
 * consuming 12 bytes.
 */
package com.aspose.drawing.internal.fG;

import com.aspose.drawing.internal.emf.LongTriple;
import com.aspose.drawing.internal.emf.StyleBase;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public class ColorRefReader extends RecordReader
{
    public ColorRefReader() {}

    @Override
    public LongTriple read(BinaryStreamReader reader)
    {
        LongTriple triple = new LongTriple();

        triple.setFirst(reader.readUInt32());
        triple.setSecond(reader.readUInt32());
        triple.setThird(reader.readUInt32());

        return triple;
    }
}
