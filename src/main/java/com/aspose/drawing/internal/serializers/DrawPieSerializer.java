/*
 * Writes an arc record body: the start and sweep angles as singles, then the rectangle, through
 * CoordinateWriter when isFlag14 is set and through QuadWriter otherwise.
 */
package com.aspose.drawing.internal.serializers;

import com.aspose.drawing.internal.emf2.ArcRecord2;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.serialization7.RecordBase;
import com.aspose.drawing.internal.serialization8.CoordinateWriter;
import com.aspose.drawing.internal.serialization8.QuadWriter;
import com.aspose.drawing.system.io.Stream;

public class DrawPieSerializer extends RecordBase {
    
    @Override
    public void writeBody(EmfPlusRecord record, Stream stream) {
        ArcRecord2 arcRecord = (ArcRecord2)record;
        BinaryWriter writer = new BinaryWriter(stream);
        // The start angle goes before the sweep angle; swapping these two calls would swap the
        // values for any reader of this layout.
        writer.writeSingle(arcRecord.getStartAngle());
        writer.writeSingle(arcRecord.getSweepAngle());
        if (arcRecord.isFlag14()) {
            (new CoordinateWriter()).write(arcRecord.getRect(), writer);
        } else {
            (new QuadWriter()).write(arcRecord.getRect(), writer);
        }
    }
}
