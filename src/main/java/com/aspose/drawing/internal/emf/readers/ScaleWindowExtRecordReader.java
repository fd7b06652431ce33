/*
 * Reads four signed 32-bit integers as the x numerator, x denominator, y numerator and y
 * denominator of a RationalRectRecord placed in slot 0.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.RationalRectRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.system.io.Stream;

public class ScaleWindowExtRecordReader extends HeaderReader {
    @Override
    public boolean readRecords(MetaRecord[] metaRecords, Stream stream) {
        RationalRectRecord rationalRectRecord = new RationalRectRecord(metaRecords[0]);
        BinaryStreamReader binaryStreamReader = new BinaryStreamReader(stream);
        // The four reads must keep this order to match the stream. No value is checked, so a zero
        // denominator is stored as is.
        rationalRectRecord.setXNum(binaryStreamReader.readInt32());
        rationalRectRecord.setXDenom(binaryStreamReader.readInt32());
        rationalRectRecord.setYNum(binaryStreamReader.readInt32());
        rationalRectRecord.setYDenom(binaryStreamReader.readInt32());
        metaRecords[0] = rationalRectRecord;
        return true;
    }
}
