/*
 * Writes a Bezier record body as a 32-bit point count followed by the point array. The element
 * type and the ArrayWriters method used depend on the record's relative and compressed flags.
 */
package com.aspose.drawing.internal.serializers;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.PointsRecord;
import com.aspose.drawing.internal.emfplus.FloatPoint;
import com.aspose.drawing.internal.emfplus.IntPoint;
import com.aspose.drawing.internal.emfplus.Point16;
import com.aspose.drawing.internal.serialization7.ArrayWriters;
import com.aspose.drawing.internal.serialization7.RecordBase;
import com.aspose.drawing.system.io.Stream;

public class DrawBeziersSerializer extends RecordBase {
    @Override
    public void writeBody(EmfPlusRecord emfPlusItem, Stream stream) {
        PointsRecord record = (PointsRecord)emfPlusItem;
        BinaryWriter writer = new BinaryWriter(stream);
        // The count comes from getCount and is not derived from the point array, so the two are
        // written independently.
        writer.writeInt32(record.getCount());

        // Relative is tested first, so a record with both flags set is written as IntPoint data
        // through writeReversedPairs, and its compressed flag is ignored. With neither flag set,
        // the points are cast to FloatPoint.
        if (record.isRelative()) {
            ArrayWriters.writeReversedPairs(TypeHelper.cast(record.getPointData(), IntPoint[].class), writer);
        } else if (record.isCompressed()) {
            ArrayWriters.writeIndexPairs(TypeHelper.cast(record.getPointData(), Point16[].class), writer);
        } else {
            ArrayWriters.writePairs(TypeHelper.cast(record.getPointData(), FloatPoint[].class), writer);
        }
    }
}
