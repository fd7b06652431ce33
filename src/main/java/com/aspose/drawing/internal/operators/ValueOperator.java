/*
 * Replaces value[0] with a PenRecord whose pen id is the one unsigned 32-bit value in the body.
 */
package com.aspose.drawing.internal.operators;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.PenRecord;
import com.aspose.drawing.internal.emfplus.reader.RecordParser;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.system.io.Stream;

public class ValueOperator extends RecordParser {
    @Override
    public boolean parseBody(EmfPlusRecord[] value, Stream stream) {
        PenRecord penRecord = new PenRecord(value[0]);
        BinaryStreamReader reader = new BinaryStreamReader(stream);
        penRecord.setPenId(reader.readUInt32());
        value[0] = penRecord;
        return true;
    }
}
