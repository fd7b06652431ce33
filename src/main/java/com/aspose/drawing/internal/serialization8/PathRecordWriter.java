/*
 * Writes blend factors as an unsigned position count, then the positions array, then the factors
 * array, each through ArrayUtils.writeFloats.
 */
package com.aspose.drawing.internal.serialization8;

import com.aspose.drawing.internal.emfplus.EmfPlusBlendFactors;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.serialization5.ArrayUtils;

public class PathRecordWriter extends Serializer
{
    @Override
    public void write(SizedRecord data, BinaryWriter writer)
    {
        EmfPlusBlendFactors cast = (EmfPlusBlendFactors) data;
        // The count is written as stored and is not checked against either array's length.
        writer.writeUInt32(cast.getPositionCount());
        ArrayUtils.writeFloats(cast.getBlendPositions(), writer);
        ArrayUtils.writeFloats(cast.getBlendFactors(), writer);
    }
}
