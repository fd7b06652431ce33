/*
 * Writes an ellipse record body as its bounding rectangle only. The rectangle is encoded by
 * CoordinateWriter when the record is compressed and by QuadWriter otherwise.
 */
package com.aspose.drawing.internal.serializers;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.RectRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.serialization7.RecordBase;
import com.aspose.drawing.internal.serialization8.CoordinateWriter;
import com.aspose.drawing.internal.serialization8.QuadWriter;
import com.aspose.drawing.system.io.Stream;

public class DrawEllipseSerializer extends RecordBase {
    
    @Override
    public void writeBody(EmfPlusRecord record, Stream stream) {
        RectRecord rectRecord = (RectRecord)record;
        BinaryWriter writer = new BinaryWriter(stream);
        // Nothing is written before the rectangle, and the compressed flag alone decides its byte
        // layout.
        if (rectRecord.isCompressed()) {
            (new CoordinateWriter()).write(rectRecord.getRectData(), writer);
        } else {
            (new QuadWriter()).write(rectRecord.getRectData(), writer);
        }
    }
}
