/*
 * Reads two signed 32-bit integers as the X and Y of a point and stores that point as the origin
 * of a PointRecord that replaces slot 0.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.bmp2.IntPoint;
import com.aspose.drawing.internal.metafile.PointRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.system.io.Stream;

public class LineToRecordReader extends HeaderReader {
    @Override
    public boolean readRecords(MetaRecord[] metaRecords, Stream stream) {
        BinaryStreamReader binaryStreamReader = new BinaryStreamReader(stream);
        PointRecord pointRecord = new PointRecord(metaRecords[0]);
        IntPoint point = new IntPoint();
        // X is read before Y, matching their order in the stream; swapping these two reads would
        // transpose the point.
        point.setX(binaryStreamReader.readInt32());
        point.setY(binaryStreamReader.readInt32());
        pointRecord.setOrigin(point);
        metaRecords[0] = pointRecord;
        return true;
    }
}
