/*
 * Serializes the body of a draw-image record into a stream. The record's ids, source unit, source
 * rectangle fields, flags and point count are written in a fixed order through one BinaryWriter.
 * The transform is then handed to HeaderRecordWriter, and the bounds go to RectangleWriter only
 * when the record has them.
 */
package com.aspose.drawing.internal.serializers;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.emf2.DrawImageRecord;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.serialization8.HeaderRecordWriter;
import com.aspose.drawing.internal.serialization8.RectangleWriter;
import com.aspose.drawing.internal.writers.RecordBase;
import com.aspose.drawing.system.io.Stream;

public class ExtendedRecordWriter extends RecordBase {
    @Override
    public void writeBody(EmfPlusRecord emfPlusItem, Stream stream) {
        // The cast throws ClassCastException if this writer is given any other record type.
        DrawImageRecord drawImageRecord = (DrawImageRecord)emfPlusItem;
        BinaryWriter writer = new BinaryWriter(stream);
        writer.write(drawImageRecord.getImageId());
        writer.write(drawImageRecord.getAttributesId());
        writer.write(drawImageRecord.getSourceUnit());
        writer.write(drawImageRecord.getSourceX());
        writer.write(drawImageRecord.getSourceY());
        writer.write(drawImageRecord.getSourceWidth());
        // Masking keeps only the low 16 bits, so a flags value of 0x12345 is written as 0x2345.
        writer.write(drawImageRecord.getSourceFlags() & 0xffff);
        writer.write(drawImageRecord.getSourceHeight());
        writer.write(drawImageRecord.getPointCount());
        new HeaderRecordWriter().write(drawImageRecord.getTransform(), writer);
        // Bounds are optional, so without them the body ends right after the transform.
        if (drawImageRecord.hasBounds()) {
            new RectangleWriter().write(drawImageRecord.getBounds(), writer);
        }
    }
}
