/*
 * Writes three integer values as consecutive 32-bit integers, first, second, third, with no count
 * or header.
 */
package com.aspose.drawing.internal.serialization8;

import com.aspose.drawing.internal.emfplus.IntTripleData;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class TripleWriter extends Serializer
{
    @Override
    public void write(SizedRecord data, BinaryWriter writer)
    {
        IntTripleData int16Triple = (IntTripleData) data;
        writer.writeInt32(int16Triple.getFirstValue());
        writer.writeInt32(int16Triple.getSecondValue());
        writer.writeInt32(int16Triple.getThirdValue());
    }
}
