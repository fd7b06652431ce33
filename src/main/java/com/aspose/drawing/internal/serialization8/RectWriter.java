/*
 * Writes two unsigned values followed by a signed 32-bit flags field, in that fixed order, taken
 * from a long-pair record.
 */
package com.aspose.drawing.internal.serialization8;

import com.aspose.drawing.internal.emfplus.LongPairData;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class RectWriter extends Serializer
{
    @Override
    public void write(SizedRecord data, BinaryWriter writer)
    {
        LongPairData tagHeader = ((LongPairData) data);
        writer.writeUInt32(tagHeader.getFirstLong());
        writer.writeUInt32(tagHeader.getSecondLong());
        writer.writeInt32(tagHeader.getFlags());
    }
}
