/*
 * Writes an ellipse fill body: the brush id as a 32-bit int, followed by the record's rectangle.
 * The rectangle is written by CoordinateWriter when isFlag14 is set and by QuadWriter otherwise.
 */
package com.aspose.drawing.internal.serializers;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.RectRecord2;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.serialization7.RecordBase;
import com.aspose.drawing.internal.serialization8.CoordinateWriter;
import com.aspose.drawing.internal.serialization8.QuadWriter;
import com.aspose.drawing.system.io.Stream;

public class FillEllipseSerializer extends RecordBase {
    
    @Override
    public void writeBody(EmfPlusRecord record, Stream stream) {
        RectRecord2 rectRecord = (RectRecord2)record;
        BinaryWriter writer = new BinaryWriter(stream);
        writer.writeInt32(rectRecord.getBrushId());
        // This branch matches the ones in FillPieSerializer and DrawPieSerializer, which choose
        // between the same two writers on isFlag14.
        if (rectRecord.isFlag14()) {
            (new CoordinateWriter()).write(rectRecord.getRect(), writer);
        } else {
            (new QuadWriter()).write(rectRecord.getRect(), writer);
        }
    }
}
