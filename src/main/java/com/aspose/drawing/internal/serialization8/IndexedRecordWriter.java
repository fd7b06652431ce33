/*
 * Writes compound-line data as a 32-bit size taken from the record, followed by its float values
 * via ArrayUtils.writeFloats.
 */
package com.aspose.drawing.internal.serialization8;

import com.aspose.drawing.internal.emfplus.CompoundLineData;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.serialization5.ArrayUtils;

public class IndexedRecordWriter extends Serializer
{
    @Override
    public void write(SizedRecord data, BinaryWriter writer)
    {
        CompoundLineData uintAFloatArr = (CompoundLineData) data;
        // The size is written as stored, not computed from the array length, so the record must
        // keep the two consistent.
        writer.writeInt32(uintAFloatArr.getDataSize());
        // Write array of float values.
        ArrayUtils.writeFloats(uintAFloatArr.getValues(), writer);
    }
}
