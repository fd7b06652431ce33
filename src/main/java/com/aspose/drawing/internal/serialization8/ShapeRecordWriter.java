/*
 * Writes blend colors as an unsigned position count, then the float positions via
 * ArrayUtils.writeFloats, then the colors via ArrayWriters.writeGroups.
 */
package com.aspose.drawing.internal.serialization8;

import com.aspose.drawing.internal.emfplus.EmfPlusBlendColors;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.serialization5.ArrayUtils;
import com.aspose.drawing.internal.serialization7.ArrayWriters;

public class ShapeRecordWriter extends Serializer
{
    @Override
    public void write(SizedRecord data, BinaryWriter writer)
    {
        EmfPlusBlendColors cast = (EmfPlusBlendColors) data;
        // The count is written as stored; it is not compared with either array's length, so the
        // record must keep them consistent.
        writer.writeUInt32(cast.getPositionCount());
        // Write blend positions.
        ArrayUtils.writeFloats(cast.getBlendPositions(), writer);
        // Write blend colors.
        ArrayWriters.writeGroups(cast.getBlendColors(), writer);
    }
}
