/*
 * Writes a RestoreStackRecord's body: the record is cast, a BinaryWriter wraps the stream, and the
 * stack index is written as one value.
 */
package com.aspose.drawing.internal.serializers;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.RestoreStackRecord;
import com.aspose.drawing.internal.serialization7.RecordBase;
import com.aspose.drawing.system.io.Stream;

/**
 * Writes the single stack index, widened as unsigned, so -1 becomes 4294967295 rather than -1.
 */
public class SaveSerializer extends RecordBase {
    @Override
    public void writeBody(EmfPlusRecord emfPlusItem, Stream stream) {
        // Any record that is not a RestoreStackRecord fails here with a ClassCastException.
        RestoreStackRecord record = (RestoreStackRecord)emfPlusItem;
        BinaryWriter writer = new BinaryWriter(stream);
        // The result of the mask is a long from 0 to 4294967295.
        writer.write(record.getStackIndex() & 0xffffffffL);
    }
}
