/*
 * Skips a record's body without parsing it, leaving value[0] unchanged.
 */
package com.aspose.drawing.internal.operators;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emfplus.reader.RecordParser;
import com.aspose.drawing.system.io.Stream;

public final class SeekOperator extends RecordParser {
    @Override
    public boolean parseBody(EmfPlusRecord[] value,
                             Stream stream) {
        // skip the record body, relative to the current position
        stream.seek(value[0].getDataSize(), 1);
        // Returns true even though no typed record replaces value[0].
        return true;
    }
}
