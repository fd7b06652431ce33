/*
 * Writes a draw-image-points record body in this order: the image attributes id, the getSrcUnit
 * value, the getSrcRect rectangle, a point count, and the points. The point type and writer follow
 * the record's relative and compressed flags.
 */
package com.aspose.drawing.internal.serializers;

import com.aspose.drawing.internal.emf2.DrawImagePointsRecord;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.emfplus.Point16;
import com.aspose.drawing.internal.emfplus.FloatPoint;
import com.aspose.drawing.internal.emfplus.IntPoint;
import com.aspose.drawing.internal.serialization7.ArrayWriters;
import com.aspose.drawing.internal.serialization7.RecordBase;
import com.aspose.drawing.internal.serialization8.QuadWriter;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.system.io.Stream;

public class DrawImagePointsSerializer extends RecordBase {
    
    @Override
    public void writeBody(EmfPlusRecord record, Stream stream) {
        DrawImagePointsRecord pointsRecord = (DrawImagePointsRecord)record;
        BinaryWriter writer = new BinaryWriter(stream);
        // The id is masked to a non-negative long for writeUInt32, so an id of -1 is written as
        // 4294967295; the count below is masked the same way.
        writer.writeUInt32(pointsRecord.getImageAttributesId() & 0xFFFFFFFFL);
        writer.writeInt32(pointsRecord.getSrcUnit());
        (new QuadWriter()).write(pointsRecord.getSrcRect(), writer);
        writer.writeUInt32(pointsRecord.getCount() & 0xFFFFFFFFL);
        // Relative takes precedence over compressed, and with neither flag set the points are cast
        // to FloatPoint. The count written above comes from getCount, not from the array.
        if (pointsRecord.isRelative()) {
            ArrayWriters.writeReversedPairs(TypeHelper.cast(pointsRecord.getPointData(), IntPoint[].class), writer);
        } else if (pointsRecord.isCompressed()) {
            ArrayWriters.writeIndexPairs(TypeHelper.cast(pointsRecord.getPointData(), Point16[].class), writer);
        } else {
            ArrayWriters.writePairs(TypeHelper.cast(pointsRecord.getPointData(), FloatPoint[].class), writer);
        }
    }
}
