/*
 * Parses a PathRecord body: a brush id, a point count, then that many points. The typed record is
 * returned in value[0].
 */
package com.aspose.drawing.internal.operators;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.PathRecord;
import com.aspose.drawing.internal.emfplus.reader.RecordArrayReader;
import com.aspose.drawing.internal.emfplus.reader.RecordParser;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.system.io.Stream;

public class InlineOperator extends RecordParser {
    @Override
    public boolean parseBody(EmfPlusRecord[] value, Stream stream) {
        PathRecord pathRecord = new PathRecord(value[0]);
        BinaryStreamReader reader = new BinaryStreamReader(stream);
        pathRecord.setBrushId(reader.readInt32());
        pathRecord.setCount(reader.readUInt32());
        // The count is rejected before any points are read when it is negative or above the data
        // size. For example, 9 with data size 8 throws.
        if (pathRecord.getCount() < 0 || pathRecord.getCount() > pathRecord.getDataSize()) {
            throw new IllegalArgumentException("Point count exceeds record size");
        }

        // isCurveFlag selects readPairArray; otherwise readLongPairArray reads the points. Only
        // these two encodings are handled here.
        if (pathRecord.isCurveFlag()) {
            pathRecord.setPointData(RecordArrayReader.readPairArray(pathRecord.getCount(), reader));
        } else {
            pathRecord.setPointData(RecordArrayReader.readLongPairArray(pathRecord.getCount(), reader));
        }
        value[0] = pathRecord;
        return true;
    }
}
