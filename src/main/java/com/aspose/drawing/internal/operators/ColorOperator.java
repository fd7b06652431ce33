/*
 * Parses a RectsRecord body: a brush id, a rectangle count, then that many rectangles in one of
 * two encodings chosen by isFlag14. The result is stored back into value[0].
 */
package com.aspose.drawing.internal.operators;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.RectsRecord;
import com.aspose.drawing.internal.emfplus.reader.RecordArrayReader;
import com.aspose.drawing.internal.emfplus.reader.RecordParser;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.system.io.Stream;

public class ColorOperator extends RecordParser {
    @Override
    public boolean parseBody(EmfPlusRecord[] value, Stream stream) {
        RectsRecord rectsRecord = new RectsRecord(value[0]);
        BinaryStreamReader reader = new BinaryStreamReader(stream);
        rectsRecord.setBrushId(reader.readInt32());
        rectsRecord.setCount(reader.readUInt32());
        // The count is checked before any array is read: a negative value or one above the
        // record's data size throws. For example, a count of 12 with data size 8 fails, while 3
        // with data size 48 passes.
        if (rectsRecord.getCount() < 0 || rectsRecord.getCount() > rectsRecord.getDataSize()) {
            throw new IllegalArgumentException("Rectangle count exceeds record size");
        }
        // isFlag14 selects readItemArray; otherwise readEntryArray reads the same number of
        // rectangles.
        if (rectsRecord.isFlag14()) {
            rectsRecord.setRectData(RecordArrayReader.readItemArray(rectsRecord.getCount(), reader));
        } else {
            rectsRecord.setRectData(RecordArrayReader.readEntryArray(rectsRecord.getCount(), reader));
        }
        value[0] = rectsRecord;
        return true;
    }
}
