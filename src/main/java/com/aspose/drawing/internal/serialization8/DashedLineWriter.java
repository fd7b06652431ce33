/*
 * Writes dashed-line data as an unsigned 32-bit size, then the dash values passed to
 * ArrayUtils.writeFloats.
 */
package com.aspose.drawing.internal.serialization8;

import com.aspose.drawing.internal.emfplus.DashedLineData;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.serialization5.ArrayUtils;

public class DashedLineWriter extends Serializer
{
    @Override
    public void write(SizedRecord data, BinaryWriter writer)
    {
        DashedLineData cast = (DashedLineData) data;
        // The value written here is the record's stored size, read from getDataSize; it is not
        // computed from the dash array.
        writer.writeUInt32(cast.getDataSize());
        ArrayUtils.writeFloats(cast.getDashes(), writer);
    }
    
}
