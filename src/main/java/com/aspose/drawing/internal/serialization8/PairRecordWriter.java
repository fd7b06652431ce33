/*
 * Writes an integer pair as two consecutive 32-bit values, first then second, with no header or
 * count.
 */
package com.aspose.drawing.internal.serialization8;

import com.aspose.drawing.internal.emfplus.EmfPlusIntPair;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class PairRecordWriter extends Serializer
{
    @Override
    public void write(SizedRecord data, BinaryWriter writer)
    {
        EmfPlusIntPair cast = (EmfPlusIntPair) data;
        writer.writeInt32(cast.getFirst());
        writer.writeInt32(cast.getSecond());
    }
}
