/*
 * Writes a float option as its float value followed by its boolean flag as a 32-bit integer, 1 for
 * true and 0 for false.
 */
package com.aspose.drawing.internal.serialization8;

import com.aspose.drawing.internal.emfplus.EmfPlusFloatOption;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class FlagRecordWriter extends Serializer
{
    @Override
    public void write(SizedRecord data, BinaryWriter writer)
    {
        EmfPlusFloatOption cast = (EmfPlusFloatOption) data;
        writer.writeFloat(cast.getValue());
        writer.writeInt32(cast.isFlag() ? 1 : 0);
    }
}
