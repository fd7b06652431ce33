/*
 * Writes a multiply-world-transform body by passing the record's matrix data straight to
 * HeaderRecordWriter; no other field is written, so the body is exactly what that writer produces.
 */
package com.aspose.drawing.internal.serializers;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.TransformRecord;
import com.aspose.drawing.internal.serialization8.HeaderRecordWriter;
import com.aspose.drawing.internal.serialization7.RecordBase;
import com.aspose.drawing.system.io.Stream;

public class MultiplyWorldTransformSerializer extends RecordBase {
    @Override
    public void writeBody(EmfPlusRecord emfPlusItem, Stream stream) {
        // The cast fails with a ClassCastException if the record is not a TransformRecord.
        TransformRecord transformRecord = (TransformRecord)emfPlusItem;
        BinaryWriter writer = new BinaryWriter(stream);
        // SetWorldTransformSerializer passes matrix data to this same writer.
        new HeaderRecordWriter().write(transformRecord.getMatrixData(), writer);
    }
}
