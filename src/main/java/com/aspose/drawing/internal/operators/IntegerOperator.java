/*
 * Builds a NoDataRecord2 from value[0], reads one signed 32-bit brush id from the stream, and
 * returns the new record through value[0].
 */
package com.aspose.drawing.internal.operators;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.NoDataRecord2;
import com.aspose.drawing.internal.emfplus.reader.RecordParser;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.system.io.Stream;

public class IntegerOperator extends RecordParser {
    @Override
    public boolean parseBody(EmfPlusRecord[] value, Stream stream) {
        NoDataRecord2 noDataRecord2 = new NoDataRecord2(value[0]);
        noDataRecord2.setBrushId(new BinaryStreamReader(stream).readInt32());
        value[0] = noDataRecord2;
        return true;
    }
}
