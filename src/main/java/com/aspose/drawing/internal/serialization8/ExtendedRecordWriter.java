/*
 * Serializes a PathGradientBrushData: flags, wrap mode, centre colour, centre point, the
 * surrounding-colour count and its colours, then boundary data and optional data. The same
 * brush-data flags steer both of the last two steps.
 */
package com.aspose.drawing.internal.serialization8;

import com.aspose.drawing.internal.emfplus.PathGradientBrushData;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.serialization7.ArrayWriters;

public class ExtendedRecordWriter extends Serializer {
    @Override
    public void write(SizedRecord record, BinaryWriter writer) {
        PathGradientBrushData data = (PathGradientBrushData) record;
        writer.write(data.getBrushDataFlags() & 0xFFFFFFFFl);
        writer.write(data.getWrapMode() & 0xFFFFFFFFl);
        new ByteQuadWriter().write(data.getCenterColor(), writer);
        new PairWriter().write(data.getCenterPoint(), writer);
        writer.write(data.getSurroundingColorCount() & 0xFFFFFFFFl);
        ArrayWriters.writeGroups(data.getSurroundingColors(), writer);
        // Flags 0x3 give 1 here, so SizedBlockWriter is used; flags 0x2 give 0, so
        // ConditionalBlockWriter is used.
        if ((data.getBrushDataFlags() & 0x1l) == 1l)
            new SizedBlockWriter().write(data.getBoundaryData(), writer);
        else
            new ConditionalBlockWriter().write(data.getBoundaryData(), writer);
        new OptionalFieldWriter(data.getBrushDataFlags()).write(data.getOptionalData(), writer);
    }
}
