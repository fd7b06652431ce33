package com.aspose.drawing.internal.serializers;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.writers.RecordBase;
import com.aspose.drawing.system.io.Stream;

/**
 * Body writer for header-only records: it writes nothing and leaves the stream untouched.
 */
public class NoOpPlaceholderWriter extends RecordBase {

    @Override
    public void writeBody(EmfPlusRecord emfPlusItem, Stream stream) {
        // This record type has no body to write.
    }
}
