/*
 * Writes a point-array record body: the point count, then the points in one of three encodings
 * chosen from the record's flags.
 */
package com.aspose.drawing.internal.serializers;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.PointArrayRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.emfplus.Point16;
import com.aspose.drawing.internal.emfplus.FloatPoint;
import com.aspose.drawing.internal.emfplus.IntPoint;
import com.aspose.drawing.internal.serialization7.ArrayWriters;
import com.aspose.drawing.internal.serialization7.RecordBase;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.system.io.Stream;

public class DrawLinesSerializer extends RecordBase {
    
    @Override
    public void writeBody(EmfPlusRecord record, Stream stream) {
        PointArrayRecord pointArrayRecord = (PointArrayRecord)record;
        BinaryWriter writer = new BinaryWriter(stream);
        writer.writeUInt32(pointArrayRecord.getCount() & 0xFFFFFFFFL);
        // isFlag11 is tested before isFlag14, so a record with both flags set is written as
        // IntPoint pairs. Point16 is used only when isFlag11 is clear and isFlag14 is set, and
        // FloatPoint when neither is set.
        if (pointArrayRecord.isFlag11()) {
            // Each branch casts the same getPoints array to the element type its ArrayWriters
            // method takes, so the flag tested here decides which type the array is read as.
            ArrayWriters.writeReversedPairs(TypeHelper.cast(pointArrayRecord.getPoints(), IntPoint[].class), writer);
        } else if (pointArrayRecord.isFlag14()) {
            ArrayWriters.writeIndexPairs(TypeHelper.cast(pointArrayRecord.getPoints(), Point16[].class), writer);
        } else {
            ArrayWriters.writePairs(TypeHelper.cast(pointArrayRecord.getPoints(), FloatPoint[].class), writer);
        }
    }
}
