/*
 * Writes an offset body of two values, dx then dy, each through the writer's write overload for
 * its type; swapping the calls would swap the offsets in the output.
 */
package com.aspose.drawing.internal.serializers;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.OffsetRecord;
import com.aspose.drawing.internal.serialization7.RecordBase;
import com.aspose.drawing.system.io.Stream;

public class OffsetClipSerializer extends RecordBase {

    @Override
    public void writeBody(EmfPlusRecord emfPlusItem, Stream stream) {
        OffsetRecord record = (OffsetRecord)emfPlusItem;
        BinaryWriter writer = new BinaryWriter(stream);
        writer.write(record.getDx());
        writer.write(record.getDy());
    }
}
