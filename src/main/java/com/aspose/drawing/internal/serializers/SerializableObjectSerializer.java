package com.aspose.drawing.internal.serializers;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.records.GuidRecord;
import com.aspose.drawing.internal.serialization7.RecordBase;
import com.aspose.drawing.system.io.Stream;

/**
 * Writes the GUID parts in order, then the size, then the data bytes.
 */
public class SerializableObjectSerializer extends RecordBase {
    @Override
    public void writeBody(EmfPlusRecord emfPlusItem, Stream stream) {
        GuidRecord fontRecord = (GuidRecord)emfPlusItem;
        BinaryWriter writer = new BinaryWriter(stream);
        // The GUID goes out in its 16-byte form: the 32-bit and two 16-bit parts little-endian,
        // then the last 8 bytes as read.
        writer.write(fontRecord.getGuid().toBytes());
        // Size is written before the data and is not compared with the data's length.
        writer.write(fontRecord.getPayloadSize() & 0xffffffffL);
        writer.write(fontRecord.getData());
    }
}
