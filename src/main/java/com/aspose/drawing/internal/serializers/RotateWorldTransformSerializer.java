/*
 * Writes a rotate body holding only the record's angle, passed to the writer's write overload; the
 * cast to RotateRecord fails for any other record type.
 */
package com.aspose.drawing.internal.serializers;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.RotateRecord;
import com.aspose.drawing.internal.serialization7.RecordBase;
import com.aspose.drawing.system.io.Stream;

public class RotateWorldTransformSerializer extends RecordBase {
    @Override
    public void writeBody(EmfPlusRecord emfPlusItem, Stream stream) {
        RotateRecord record = (RotateRecord)emfPlusItem;
        BinaryWriter writer = new BinaryWriter(stream);
        writer.write(record.getAngle());
    }
}
