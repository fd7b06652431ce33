/*
 * Writes a body of one 32-bit int, the brush id, read from the record after casting it to
 * NoDataRecord2; no other field of the record is written.
 */
package com.aspose.drawing.internal.serializers;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.NoDataRecord2;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.serialization7.RecordBase;
import com.aspose.drawing.system.io.Stream;

public class FillPathSerializer extends RecordBase {
    
    @Override
    public void writeBody(EmfPlusRecord record, Stream stream) {
        NoDataRecord2 noDataRecord = (NoDataRecord2)record;
        BinaryWriter writer = new BinaryWriter(stream);
        writer.writeInt32(noDataRecord.getBrushId());
    }
}
