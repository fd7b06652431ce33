package com.aspose.drawing.internal.serializers;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records.ExtendedPenRecord;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.serialization8.HeaderRecordWriter;
import com.aspose.drawing.internal.serialization8.RectangleWriter;
import com.aspose.drawing.internal.serialization7.RecordBase;
import com.aspose.drawing.system.io.Stream;

/**
 * Field order here is fixed: the four byte modes, the two shorts, the 16-bit value, the two
 * byte modes, the transform, then the palette when present.
 */
public class SetTsGraphicsSerializer extends RecordBase {
    @Override
    public void writeBody(EmfPlusRecord emfPlusItem, Stream stream) {
        ExtendedPenRecord drawImageRecord = (ExtendedPenRecord)emfPlusItem;
        BinaryWriter writer = new BinaryWriter(stream);
        writer.write(drawImageRecord.getPenType());
        writer.write(drawImageRecord.getPenStyle());
        writer.write(drawImageRecord.getCapStyle());
        writer.write(drawImageRecord.getJoinStyle());
        writer.write(drawImageRecord.getWidth());
        writer.write(drawImageRecord.getMiterLimit());
        // The mask keeps the low 16 bits as a non-negative value, e.g. -1 becomes 65535.
        writer.write(drawImageRecord.getColor() & 0xffff);
        writer.write(drawImageRecord.getStartCap());
        writer.write(drawImageRecord.getEndCap());
        // The transform always follows the last byte mode.
        new HeaderRecordWriter().write(drawImageRecord.getTransform(), writer);
        // The palette is appended only when present, so the body length depends on hasPaletteData.
        if (drawImageRecord.hasPaletteData()) {
            new RectangleWriter().write(drawImageRecord.getPalette(), writer);
        }
    }
}
