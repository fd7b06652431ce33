/*
 * Writes a body of one 32-bit int, the brush id, taken from the record after casting it to
 * ByteValueRecord; nothing else from the record is written here.
 */
package com.aspose.drawing.internal.serializers;

import com.aspose.drawing.internal.emf2.ByteValueRecord;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.serialization7.RecordBase;
import com.aspose.drawing.system.io.Stream;

public class FillRegionSerializer extends RecordBase {
    
    @Override
    public void writeBody(EmfPlusRecord record, Stream stream) {
        ByteValueRecord valueRecord = (ByteValueRecord)record;
        BinaryWriter writer = new BinaryWriter(stream);
        writer.writeInt32(valueRecord.getBrushId());
    }
}
