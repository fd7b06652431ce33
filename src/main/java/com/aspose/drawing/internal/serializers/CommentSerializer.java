/*
 * Copies a comment record's raw byte payload to the stream unchanged, and writes no length prefix
 * of its own.
 */
package com.aspose.drawing.internal.serializers;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.emf2.ByteDataRecord;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.serialization7.RecordBase;
import com.aspose.drawing.system.io.Stream;

public class CommentSerializer extends RecordBase {
    @Override
    public void writeBody(EmfPlusRecord emfPlusItem, Stream stream) {
        // A record of any other type throws ClassCastException here, before the writer is created
        // or anything is written.
        ByteDataRecord byteDataRecord = (ByteDataRecord)emfPlusItem;
        BinaryWriter writer = new BinaryWriter(stream);
        writer.write(byteDataRecord.getData());
    }
}
