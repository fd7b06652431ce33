/*
 * Writes a polygon fill body: brush id, point count as an unsigned 32-bit value, then the point
 * data, as Point16 pairs when isCurveFlag is set and FloatPoint pairs otherwise.
 */
package com.aspose.drawing.internal.serializers;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.PathRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.emfplus.Point16;
import com.aspose.drawing.internal.emfplus.FloatPoint;
import com.aspose.drawing.internal.serialization7.ArrayWriters;
import com.aspose.drawing.internal.serialization7.RecordBase;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.system.io.Stream;

public class FillPolygonSerializer extends RecordBase {
    
    @Override
    public void writeBody(EmfPlusRecord record, Stream stream) {
        PathRecord pathRecord = (PathRecord)record;
        BinaryWriter writer = new BinaryWriter(stream);
        writer.writeInt32(pathRecord.getBrushId());
        writer.writeUInt32(pathRecord.getCount() & 0xFFFFFFFFL);
        // Unlike DrawLinesSerializer, there is no IntPoint branch here; isCurveFlag alone picks
        // between the two encodings.
        if (pathRecord.isCurveFlag()) {
            ArrayWriters.writeIndexPairs(TypeHelper.cast(pathRecord.getPointData(), Point16[].class), writer);
        } else {
            ArrayWriters.writePairs(TypeHelper.cast(pathRecord.getPointData(), FloatPoint[].class), writer);
        }
    }
}
