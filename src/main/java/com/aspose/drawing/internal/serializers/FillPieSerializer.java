/*
 * Writes a pie fill body: brush id, start angle and sweep angle, then the rectangle through
 * CoordinateWriter when isFlag14 is set and QuadWriter otherwise.
 */
package com.aspose.drawing.internal.serializers;

import com.aspose.drawing.internal.emf2.AngleRectRecord;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.serialization7.RecordBase;
import com.aspose.drawing.internal.serialization8.CoordinateWriter;
import com.aspose.drawing.internal.serialization8.QuadWriter;
import com.aspose.drawing.system.io.Stream;

public class FillPieSerializer extends RecordBase {
    
    @Override
    public void writeBody(EmfPlusRecord record, Stream stream) {
        AngleRectRecord angleRectRecord = (AngleRectRecord)record;
        BinaryWriter writer = new BinaryWriter(stream);
        // This layout is the DrawPieSerializer body with one 32-bit brush id placed in front of
        // the two angles.
        writer.writeInt32(angleRectRecord.getBrushId());
        writer.writeSingle(angleRectRecord.getStartAngle());
        writer.writeSingle(angleRectRecord.getSweepAngle());
        if (angleRectRecord.isFlag14()) {
            (new CoordinateWriter()).write(angleRectRecord.getRect(), writer);
        } else {
            (new QuadWriter()).write(angleRectRecord.getRect(), writer);
        }
    }
}
