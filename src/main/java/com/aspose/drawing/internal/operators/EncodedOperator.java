/*
 * Parses a RectArrayRecord body: a rectangle count followed by that many rectangles, and hands the
 * typed record back through value[0]. The layout matches ColorOperator's once its leading brush id
 * is left out.
 */
package com.aspose.drawing.internal.operators;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.RectArrayRecord;
import com.aspose.drawing.internal.emfplus.reader.RecordArrayReader;
import com.aspose.drawing.internal.emfplus.reader.RecordParser;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.system.io.Stream;

public class EncodedOperator extends RecordParser {
    @Override
    public boolean parseBody(EmfPlusRecord[] value, Stream stream) {
        RectArrayRecord argbColorRecord = new RectArrayRecord(value[0]);
        BinaryStreamReader reader = new BinaryStreamReader(stream);

        argbColorRecord.setCount(reader.readUInt32());
        // Counts that are negative or above the data size throw before the array readers run.
        if (argbColorRecord.getCount() < 0 || argbColorRecord.getCount() > argbColorRecord.getDataSize()) {
            throw new IllegalArgumentException("Rectangle count exceeds record size");
        }
        // isFlag14 selects readItemArray; otherwise readEntryArray reads the rectangles.
        if (argbColorRecord.isFlag14()) {
            argbColorRecord.setRects(RecordArrayReader.readItemArray(argbColorRecord.getCount(), reader));
        } else {
            argbColorRecord.setRects(RecordArrayReader.readEntryArray(argbColorRecord.getCount(), reader));
        }
        value[0] = argbColorRecord;
        return true;
    }
}
