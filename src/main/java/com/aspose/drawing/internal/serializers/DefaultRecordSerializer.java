package com.aspose.drawing.internal.serializers;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.serialization7.RecordBase;
import com.aspose.drawing.system.io.Stream;

/**
 * Advances the stream position by the record's data size without writing any bytes.
 */
public final class DefaultRecordSerializer extends RecordBase {
    @Override
    public void writeBody(EmfPlusRecord emfPlusItem, Stream stream) {
        // Skips the record body, relative to the current position.
        stream.seek(emfPlusItem.getDataSize(), 1);
    }
}
