/*
 * Reads a PointsRecord body: a signed point count, validated against the record size, then the
 * points in one of three encodings. The typed record is returned through value[0].
 */
package com.aspose.drawing.internal.operators;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.PointsRecord;
import com.aspose.drawing.internal.emfplus.reader.RecordArrayReader;
import com.aspose.drawing.internal.emfplus.reader.RecordParser;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.system.io.Stream;

public class FilterOperator extends RecordParser {
    @Override
    public boolean parseBody(EmfPlusRecord[] value, Stream stream) {
        PointsRecord pointsRecord = new PointsRecord(value[0]);
        BinaryStreamReader reader = new BinaryStreamReader(stream);
        pointsRecord.setCount(reader.readInt32());
        // For example, count 4 with data size 32 passes, while count -1 or 33 throws
        // IllegalArgumentException.
        if (pointsRecord.getCount() < 0 || pointsRecord.getCount() > pointsRecord.getDataSize()) {
            throw new IllegalArgumentException("Point count exceeds record size");
        }
        // isRelative is checked before isCompressed, so a record with both set is read with
        // readPairArray. Unsigned long pairs are the fallback when neither is set.
        if (pointsRecord.isRelative()) {
            pointsRecord.setPointData(RecordArrayReader.readPairArray(pointsRecord.getCount(), reader));
        } else
        if (pointsRecord.isCompressed()) {
            pointsRecord.setPointData(RecordArrayReader.readPairArrayUnsigned(pointsRecord.getCount(), reader));
        } else {
            pointsRecord.setPointData(RecordArrayReader.readLongPairArrayUnsigned(pointsRecord.getCount(), reader));
        }
        value[0] = pointsRecord;
        return true;
    }
}
