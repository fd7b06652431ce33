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

        triple.setFirst(reader.readInt64());
        triple.setSecond(reader.readInt64());
        triple.setThird(reader.readInt64());

        return triple;
    }
}
