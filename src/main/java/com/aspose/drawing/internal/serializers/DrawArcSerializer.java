/*
 * Writes an arc record body: the start angle, the sweep angle, and then the bounding rectangle in
 * one of two encodings chosen by the record's compressed flag.
 */
package com.aspose.drawing.internal.serializers;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.emf2.ArcRecord;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.serialization8.CoordinateWriter;
import com.aspose.drawing.internal.serialization8.QuadWriter;
import com.aspose.drawing.internal.serialization7.RecordBase;
import com.aspose.drawing.system.io.Stream;

public class DrawArcSerializer  extends RecordBase {

    @Override
    public void writeBody(EmfPlusRecord emfPlusItem, Stream stream) {
        ArcRecord arcRecord = (ArcRecord)emfPlusItem;
        BinaryWriter writer = new BinaryWriter(stream);
        writer.write(arcRecord.getStartAngle());
        writer.write(arcRecord.getSweepAngle());
        // The flag picks the rectangle writer, CoordinateWriter when set and QuadWriter otherwise.
        // The same rectangle data therefore gives a different byte layout depending on this flag.
        if (arcRecord.isCompressed()) {
            new CoordinateWriter().write(arcRecord.getRectangleData(), writer);
        } else {
            new QuadWriter().write(arcRecord.getRectangleData(), writer);
        }
    }
}
