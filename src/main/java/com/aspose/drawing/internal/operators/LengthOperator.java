/*
 * Replaces value[0] with a StackIndexRecord whose stack index is the single unsigned 32-bit value
 * read from the record body.
 */
package com.aspose.drawing.internal.operators;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.StackIndexRecord;
import com.aspose.drawing.internal.emfplus.reader.RecordParser;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.system.io.Stream;

public class LengthOperator extends RecordParser {
    @Override
    public boolean parseBody(EmfPlusRecord[] value,Stream stream) {
        StackIndexRecord argbColorRecord = new StackIndexRecord(value[0]);
        // The reader is created inline because only this one value is read.
        argbColorRecord.setStackIndex(new BinaryStreamReader(stream).readUInt32());
        value[0] = argbColorRecord;
        return true;
    }
}
