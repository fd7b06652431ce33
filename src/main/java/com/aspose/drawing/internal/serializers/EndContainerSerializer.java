/*
 * Writes a body of one unsigned 32-bit value, the stack index. It is masked with 0xFFFFFFFFL, so a
 * negative int such as -1 is passed on as 4294967295 with its bits unchanged.
 */
package com.aspose.drawing.internal.serializers;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.StackIndexRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.serialization7.RecordBase;
import com.aspose.drawing.system.io.Stream;

public class EndContainerSerializer extends RecordBase {
    
    @Override
    public void writeBody(EmfPlusRecord record, Stream stream) {
        StackIndexRecord stackIndexRecord = (StackIndexRecord)record;
        BinaryWriter writer = new BinaryWriter(stream);
        writer.writeUInt32(stackIndexRecord.getStackIndex() & 0xFFFFFFFFL);
    }
}
