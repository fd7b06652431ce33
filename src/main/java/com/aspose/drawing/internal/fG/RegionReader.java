/*
 * Reads a LongPair from two consecutive unsigned 32-bit values, first then second, consuming 8
 * bytes.
 */
package com.aspose.drawing.internal.fG;

import com.aspose.drawing.internal.emf.LongPair;
import com.aspose.drawing.internal.emf.StyleBase;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public class RegionReader extends RecordReader
{
    public RegionReader() {}

    @Override
    public LongPair read(BinaryStreamReader reader)
    {
        LongPair pair = new LongPair();

        pair.setFirst(reader.readUInt32());
        pair.setSecond(reader.readUInt32());

        return pair;
    }
}
