/*
 * Writes a closed-curve fill body: brush id, tension as a single, point count, then the points as
 * IntPoint, Point16 or FloatPoint pairs depending on the flags.
 */
package com.aspose.drawing.internal.serializers;

import com.aspose.drawing.internal.emf2.CurvePointsRecord2;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.emfplus.Point16;
import com.aspose.drawing.internal.emfplus.FloatPoint;
import com.aspose.drawing.internal.emfplus.IntPoint;
import com.aspose.drawing.internal.serialization7.ArrayWriters;
import com.aspose.drawing.internal.serialization7.RecordBase;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.system.io.Stream;

public class FillClosedCurveSerializer extends RecordBase {
    
    @Override
    public void writeBody(EmfPlusRecord record, Stream stream) {
        CurvePointsRecord2 curveRecord = (CurvePointsRecord2)record;
        BinaryWriter writer = new BinaryWriter(stream);
        writer.writeInt32(curveRecord.getBrushId());
        writer.writeSingle(curveRecord.getTension());
        // Unlike DrawLinesSerializer, the count here goes out through writeInt32 without the
        // unsigned mask.
        writer.writeInt32(curveRecord.getCount());
        // isFlag11 is tested first, so a record with both flags set is written as IntPoint pairs.
        // Only when isFlag11 is clear does isFlag14 choose Point16, and with neither flag set the
        // points are FloatPoint pairs.
        if (curveRecord.isFlag11()) {
            ArrayWriters.writeReversedPairs(TypeHelper.cast(curveRecord.getPoints(), IntPoint[].class), writer);
        } else if (curveRecord.isFlag14()) {
            ArrayWriters.writeIndexPairs(TypeHelper.cast(curveRecord.getPoints(), Point16[].class), writer);
        } else {
            ArrayWriters.writePairs(TypeHelper.cast(curveRecord.getPoints(), FloatPoint[].class), writer);
        }
    }
}
