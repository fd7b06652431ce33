/*
 * Writes a length-prefixed payload: the stored length as a 32-bit integer, then the payload via
 * TableWriter; the prefix is taken as stored, not measured from what TableWriter writes.
 */
package com.aspose.drawing.internal.serialization8;

import com.aspose.drawing.internal.emfplus.SizedPayload;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class ChildRecordWriter extends Serializer
{
    @Override
    public void write(SizedRecord data, BinaryWriter writer)
    {
        SizedPayload cast = (SizedPayload) data;
        writer.writeInt32(cast.getLength());
        new TableWriter().write(cast.getPayload(), writer);
    }
}
