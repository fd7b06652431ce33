/*
 * Writes a closed-curve record body: the tension value, a 32-bit point count, and then the points.
 * The point type and writer are picked from the record's relative and compressed flags.
 */
package com.aspose.drawing.internal.serializers;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.emf2.CurvePointsRecord;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emfplus.FloatPoint;
import com.aspose.drawing.internal.emfplus.IntPoint;
import com.aspose.drawing.internal.emfplus.Point16;
import com.aspose.drawing.internal.serialization7.ArrayWriters;
import com.aspose.drawing.internal.serialization7.RecordBase;
import com.aspose.drawing.system.io.Stream;

public class DrawClosedCurveSerializer extends RecordBase {

    @Override
    public void writeBody(EmfPlusRecord emfPlusItem, Stream stream) {
        CurvePointsRecord curvePointsRecord = (CurvePointsRecord)emfPlusItem;
        BinaryWriter writer = new BinaryWriter(stream);
        // Tension is written before the count, while the Bezier body starts directly with the
        // count.
        writer.write(curvePointsRecord.getTension());
        writer.writeInt32(curvePointsRecord.getCount());
        // Relative wins over compressed when both are set. With neither flag set, the points are
        // cast to FloatPoint and written with writePairs. The count above is taken from getCount
        // and is not checked against the array length.
        if (curvePointsRecord.isRelative()) {
            ArrayWriters.writeReversedPairs(TypeHelper.cast(curvePointsRecord.getPointData(), IntPoint[].class), writer);
        } else if (curvePointsRecord.isCompressed()) {
            ArrayWriters.writeIndexPairs(TypeHelper.cast(curvePointsRecord.getPointData(), Point16[].class), writer);
        } else {
            ArrayWriters.writePairs(TypeHelper.cast(curvePointsRecord.getPointData(), FloatPoint[].class), writer);
        }
    }
}
