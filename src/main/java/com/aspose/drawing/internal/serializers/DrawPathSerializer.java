/*
 * Writes a body of a single unsigned 32-bit value, the pen id, after casting the incoming record
 * to PenRecord; any other record type fails that cast with a ClassCastException.
 */
package com.aspose.drawing.internal.serializers;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.PenRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.serialization7.RecordBase;
import com.aspose.drawing.system.io.Stream;

public class DrawPathSerializer extends RecordBase {
    
    @Override
    public void writeBody(EmfPlusRecord record, Stream stream) {
        PenRecord penRecord = (PenRecord)record;
        BinaryWriter writer = new BinaryWriter(stream);
        writer.writeUInt32(penRecord.getPenId() & 0xFFFFFFFFL);
    }
}
