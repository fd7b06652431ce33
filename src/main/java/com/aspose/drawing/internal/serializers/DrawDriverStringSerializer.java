/*
 * Writes a driver-string record body in this order: brush id, options flags, matrix-present flag,
 * glyph count, glyph shorts and glyph positions. A transform matrix is added last, but only when
 * the flag says one is present.
 */
package com.aspose.drawing.internal.serializers;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.emf2.DrawDriverStringRecord;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.serialization8.HeaderRecordWriter;
import com.aspose.drawing.internal.serialization5.ArrayUtils;
import com.aspose.drawing.internal.serialization7.ArrayWriters;
import com.aspose.drawing.internal.serialization7.RecordBase;
import com.aspose.drawing.system.io.Stream;

public class DrawDriverStringSerializer extends RecordBase {

    @Override
    public void writeBody(EmfPlusRecord emfPlusItem, Stream stream) {
        DrawDriverStringRecord drawStringRecord = (DrawDriverStringRecord)emfPlusItem;
        BinaryWriter writer = new BinaryWriter(stream);
        writer.writeInt32(drawStringRecord.getBrushId());
        // Both flag fields are masked to non-negative longs before writing; for example, -1
        // becomes 4294967295.
        writer.write(drawStringRecord.getOptionsFlags() & 0xffffffffL);
        writer.write(drawStringRecord.getMatrixPresent() & 0xffffffffL);
        writer.writeInt32(drawStringRecord.getGlyphCount());
        ArrayUtils.writeShorts(drawStringRecord.getGlyphs(), writer);
        ArrayWriters.writePairs(drawStringRecord.getGlyphPositions(), writer);
        // The matrix is written only when the flag is exactly 1. Any other nonzero value is still
        // written in the flag field above, but no matrix follows it.
        if (drawStringRecord.getMatrixPresent() == 1) {
            new HeaderRecordWriter().write(drawStringRecord.getTransformMatrix(), writer);
        }
    }
}
