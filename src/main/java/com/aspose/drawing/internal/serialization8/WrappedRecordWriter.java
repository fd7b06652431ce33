/*
 * Writes an unsigned length followed by the items through PropertyWriter; the length is written as
 * stored and is not checked against the bytes PropertyWriter produces.
 */
package com.aspose.drawing.internal.serialization8;

import com.aspose.drawing.internal.emfplus.RepeatedData;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class WrappedRecordWriter extends Serializer
{
    @Override
    public void write(SizedRecord data, BinaryWriter writer)
    {
        RepeatedData cast = (RepeatedData) data;
        writer.writeUInt32(cast.getLength());
        new PropertyWriter().write(cast.getItems(), writer);
    }
}
