/*
 * Builds a ByteValueRecord from value[0], reads one signed 32-bit value into its brush id, and
 * returns the record through value[0].
 */
package com.aspose.drawing.internal.operators;

import com.aspose.drawing.internal.emf2.ByteValueRecord;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emfplus.reader.RecordParser;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.system.io.Stream;

public class SimpleIntegerOperator extends RecordParser {
    @Override
    public boolean parseBody(EmfPlusRecord[] value, Stream stream) {
        ByteValueRecord byteValueRecord = new ByteValueRecord(value[0]);
        byteValueRecord.setBrushId(new BinaryStreamReader(stream).readInt32());
        value[0] = byteValueRecord;
        return true;
    }
}
