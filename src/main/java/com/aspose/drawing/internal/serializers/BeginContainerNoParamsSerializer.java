/*
 * Emits the body of a container record that carries only a stack index, writing it through a
 * BinaryWriter opened over the caller's stream; nothing else follows the value.
 */
package com.aspose.drawing.internal.serializers;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.StackIndexRecord;
import com.aspose.drawing.internal.serialization7.RecordBase;
import com.aspose.drawing.system.io.Stream;

/**
 * Writes the count alone, widened as unsigned, so -1 becomes 4294967295.
 */
public class BeginContainerNoParamsSerializer extends RecordBase {
    @Override
    public void writeBody(EmfPlusRecord emfPlusItem, Stream stream) {
        // The cast requires a StackIndexRecord; any other record type fails here with a
        // ClassCastException before a writer is created or anything is written.
        StackIndexRecord referenceRecord = (StackIndexRecord)emfPlusItem;
        BinaryWriter writer = new BinaryWriter(stream);
        writer.write(referenceRecord.getStackIndex() & 0xffffffffL);
    }
}
