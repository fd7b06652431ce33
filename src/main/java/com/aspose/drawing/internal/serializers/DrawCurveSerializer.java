/*
 * Writes an open-curve record body: the tension, three 32-bit integers, and then the points. The
 * points are written as Point16 when the record is compressed and as FloatPoint otherwise.
 */
package com.aspose.drawing.internal.serializers;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.PathDataRecord;
import com.aspose.drawing.internal.emfplus.FloatPoint;
import com.aspose.drawing.internal.emfplus.Point16;
import com.aspose.drawing.internal.serialization7.ArrayWriters;
import com.aspose.drawing.internal.serialization7.RecordBase;
import com.aspose.drawing.system.io.Stream;

public class DrawCurveSerializer extends RecordBase {
    @Override
    public void writeBody(EmfPlusRecord emfPlusItem, Stream stream) {
        PathDataRecord pathDataRecord = (PathDataRecord)emfPlusItem;
        BinaryWriter writer = new BinaryWriter(stream);
        writer.write(pathDataRecord.getTension());
        // The three integers go out in the fixed order getOffset9, getNumSegments, getCount, and
        // none of them is checked against the point array here.
        writer.writeInt32(pathDataRecord.getOffset9());
        writer.writeInt32(pathDataRecord.getNumSegments());
        writer.writeInt32(pathDataRecord.getCount());
        // This body has no relative branch, unlike the other point writers, so only the compressed
        // flag decides the point encoding.
        if (pathDataRecord.isCompressed()) {
            ArrayWriters.writeIndexPairs(TypeHelper.cast(pathDataRecord.getPointData(), Point16[].class), writer);
        } else {
            ArrayWriters.writePairs(TypeHelper.cast(pathDataRecord.getPointData(), FloatPoint[].class), writer);
        }
    }
}
