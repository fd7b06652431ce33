/*
 * Writes a 2x3 transform as six floats. The four linear elements go row by row (M11, M12, M21,
 * M22), followed by the X and Y offsets. Any change of order changes the stream layout.
 */
package com.aspose.drawing.internal.serialization8;

import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.emfplus.TransformMatrixData;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class HeaderRecordWriter extends Serializer
{
    @Override
    public void write(SizedRecord data, BinaryWriter writer)
    {
        TransformMatrixData cast = (TransformMatrixData) data;
        writer.writeFloat(cast.getM11());
        writer.writeFloat(cast.getM12());
        writer.writeFloat(cast.getM21());
        writer.writeFloat(cast.getM22());
        writer.writeFloat(cast.getOffsetX());
        writer.writeFloat(cast.getOffsetY());
    }
}
