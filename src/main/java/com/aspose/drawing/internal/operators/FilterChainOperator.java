/*
 * Parses a PathDataRecord body: tension as a float, then offset, segment count and point count as
 * signed 32-bit values, then the points in compressed or full form. The typed record is returned
 * in value[0].
 */
package com.aspose.drawing.internal.operators;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.PathDataRecord;
import com.aspose.drawing.internal.emfplus.reader.RecordArrayReader;
import com.aspose.drawing.internal.emfplus.reader.RecordParser;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.system.io.Stream;

public class FilterChainOperator extends RecordParser {
    @Override
    public boolean parseBody(EmfPlusRecord[] value, Stream stream) {
        PathDataRecord pathDataRecord = new PathDataRecord(value[0]);
        BinaryStreamReader reader = new BinaryStreamReader(stream);
        pathDataRecord.setTension(reader.readSingle());
        pathDataRecord.setOffset(reader.readInt32());
        pathDataRecord.setNumSegments(reader.readInt32());
        pathDataRecord.setCount((reader.readInt32()));
        // Only the point count is range-checked; offset and segment count are stored as read. A
        // negative count, or one over the data size, throws.
        if (pathDataRecord.getCount() < 0 || pathDataRecord.getCount() > pathDataRecord.getDataSize()) {
            throw new IllegalArgumentException("Point count exceeds record size");
        }

        // isCompressed picks readPairArrayUnsigned; otherwise readLongPairArrayUnsigned is used.
        // Both read the same count.
        if (pathDataRecord.isCompressed()) {
            pathDataRecord.setPointData(RecordArrayReader.readPairArrayUnsigned(pathDataRecord.getCount(), reader));
        } else {
            pathDataRecord.setPointData(RecordArrayReader.readLongPairArrayUnsigned(pathDataRecord.getCount(), reader));
        }
        value[0] = pathDataRecord;
        return true;
    }
}
