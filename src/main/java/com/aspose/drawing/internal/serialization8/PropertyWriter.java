/*
 * Writes custom line cap data: a version key via ArrayWriters.writeKey and a 32-bit cap type, then
 * the cap data dispatched by type, 0 to PenWriter and 1 to BrushWriter.
 */
package com.aspose.drawing.internal.serialization8;

import com.aspose.drawing.internal.emfplus.CustomLineCapData2;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.serialization7.ArrayWriters;

public class PropertyWriter extends Serializer
{
    @Override
    public void write(SizedRecord data, BinaryWriter writer)
    {
        CustomLineCapData2 propData = (CustomLineCapData2)data;
        ArrayWriters.writeKey(propData.getVersion(), writer);
        writer.writeInt32(propData.getCapType());
        // Any other cap type writes only the key and type, with no cap data and no exception.
        switch (propData.getCapType())
        {
            case 0 :
                new PenWriter().write(propData.getCapData(), writer);
                break;
            case 1 :
                new BrushWriter().write(propData.getCapData(), writer);
                break;

        }
    }
}
