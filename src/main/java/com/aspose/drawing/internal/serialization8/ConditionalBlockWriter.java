/*
 * Writes a point list as a signed 32-bit count followed by the points via ArrayWriters.writePairs.
 */
package com.aspose.drawing.internal.serialization8;

import com.aspose.drawing.internal.emfplus.EmfPlusPathPoints;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.serialization7.ArrayWriters;

public class ConditionalBlockWriter extends Serializer
{
    @Override
    public void write(SizedRecord data, BinaryWriter writer)
    {
        EmfPlusPathPoints cast = (EmfPlusPathPoints) data;
        writer.writeInt32(cast.getCount());
        // A zero or negative count writes the count alone, so the points array is never read in
        // that case.
        if (cast.getCount() > 0)
        {
            ArrayWriters.writePairs(cast.getPoints(), writer);
        }
    }
}
