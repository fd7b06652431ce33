/*
 * Reads a PointArrayRecord body: a point count checked against the record size, then that many
 * points in one of three encodings. The typed record is returned through value[0].
 */
package com.aspose.drawing.internal.operators;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.PointArrayRecord;
import com.aspose.drawing.internal.emfplus.reader.RecordArrayReader;
import com.aspose.drawing.internal.emfplus.reader.RecordParser;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.system.io.Stream;

public class ConditionalReferenceOperator extends RecordParser {
    @Override
    public boolean parseBody(EmfPlusRecord[] value, Stream stream) {
        PointArrayRecord pointArrayRecord = new PointArrayRecord(value[0]);
        BinaryStreamReader reader = new BinaryStreamReader(stream);
        pointArrayRecord.setCount(reader.readUInt32());
        // A negative count, or one larger than the data size, throws IllegalArgumentException
        // before any points are read. For example, count 100 with data size 40 fails.
        if (pointArrayRecord.getCount() < 0 || pointArrayRecord.getCount() > pointArrayRecord.getDataSize()) {
            throw new IllegalArgumentException("Point count exceeds record size");
        }
        // isFlag11 is tested first, so a record with both isFlag11 and isFlag14 set is read as
        // short pairs. Long pairs are read only when neither flag is set.
        if (pointArrayRecord.isFlag11()) {
            pointArrayRecord.setPoints(RecordArrayReader.readShortPairArray(pointArrayRecord.getCount(), reader));
        } else if (pointArrayRecord.isFlag14()) {
            pointArrayRecord.setPoints(RecordArrayReader.readPairArray(pointArrayRecord.getCount(), reader));
        } else {
            pointArrayRecord.setPoints(RecordArrayReader.readLongPairArray(pointArrayRecord.getCount(), reader));
        }
        value[0] = pointArrayRecord;
        return true;
    }
}
