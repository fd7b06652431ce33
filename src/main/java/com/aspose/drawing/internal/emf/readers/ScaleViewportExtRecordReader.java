/*
 * Reads four signed 32-bit integers as the x numerator, x denominator, y numerator and y
 * denominator of a RationalPointRecord that replaces slot 0.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.RationalPointRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.system.io.Stream;

public class ScaleViewportExtRecordReader extends HeaderReader {
    @Override
    public boolean readRecords(MetaRecord[] metaRecords, Stream stream) {
        RationalPointRecord rationalPointRecord = new RationalPointRecord(metaRecords[0]);
        BinaryStreamReader binaryStreamReader = new BinaryStreamReader(stream);
        // Values are stored as read, so a zero or negative denominator reaches the record
        // unchanged; the order of the four reads decides which field gets which integer.
        rationalPointRecord.setXNum(binaryStreamReader.readInt32());
        rationalPointRecord.setXDenom(binaryStreamReader.readInt32());
        rationalPointRecord.setYNum(binaryStreamReader.readInt32());
        rationalPointRecord.setYDenom(binaryStreamReader.readInt32());
        metaRecords[0] = rationalPointRecord;
        return true;
    }
}
