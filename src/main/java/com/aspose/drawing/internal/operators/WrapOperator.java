/*
 * Re-types value[0] as a ReservedShortRecord without reading from the stream.
 */
package com.aspose.drawing.internal.operators;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.ReservedShortRecord;
import com.aspose.drawing.internal.emfplus.reader.RecordParser;
import com.aspose.drawing.system.io.Stream;

public class WrapOperator extends RecordParser {
    @Override
    public boolean parseBody(EmfPlusRecord[] value, Stream stream) {
        // The stream position is left as it is, so no body bytes are consumed here.
        value[0] = new ReservedShortRecord(value[0]);
        return true;
    }
}
