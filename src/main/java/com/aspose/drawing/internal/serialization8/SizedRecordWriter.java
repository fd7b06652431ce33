/*
 * Writes a custom end cap prefixed by its declared size and requires the bytes PropertyWriter
 * produces to equal that size exactly.
 */
package com.aspose.drawing.internal.serialization8;

import com.aspose.drawing.internal.emfplus.CustomEndCapData;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.wmf.errors.WmfDataException;

public class SizedRecordWriter extends Serializer
{
    @Override
    public void write(SizedRecord data, BinaryWriter writer)
    {
        CustomEndCapData cast = (CustomEndCapData) data;
        writer.writeInt32(cast.getCapSize());
        // Taken after the size prefix, so the prefix itself is excluded from the measured count.
        long offset = writer.getStream().getPosition();
        new PropertyWriter().write(cast.getCustomEndCap(), writer);

        int  effectiveObjectSize = (int) (writer.getStream().getPosition() - offset);
        if (cast.getCapSize() != effectiveObjectSize)
        {
            // Thrown on both shortfall and overrun: a declared 60 with either 56 or 64 bytes
            // written fails.
            throw new WmfDataException("Writeed more bytes than the object size.");
        }
    }
}
