/*
 * Wraps value[0] as a ByteDataRecord holding the raw body bytes, and returns it in value[0].
 */
package com.aspose.drawing.internal.operators;

import com.aspose.drawing.internal.emf2.ByteDataRecord;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emfplus.reader.RecordParser;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.system.io.Stream;

public class IndirectLengthOperator extends RecordParser {
    @Override
    public boolean parseBody(EmfPlusRecord[] value, Stream stream) {
        ByteDataRecord dataRecord = new ByteDataRecord(value[0]);
        // Reads exactly getDataSize bytes, so the stream ends just past this record's body with
        // nothing interpreted.
        dataRecord.setData(new BinaryStreamReader(stream).readBytes(dataRecord.getDataSize()));
        value[0] = dataRecord;
        return true;
    }
}
