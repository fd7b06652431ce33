/*
 * Serializes a GradientBrushData: flags, wrap mode, rectangle, start and end colours, two reserved
 * values, then the optional tail.
 */
package com.aspose.drawing.internal.serialization8;

import com.aspose.drawing.internal.emfplus.GradientBrushData;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class StreamEntryWriter extends Serializer {
    @Override
    public void write(SizedRecord record, BinaryWriter writer) {
        GradientBrushData data = (GradientBrushData) record;
        writer.write(data.getBrushDataFlags() & 0xFFFFFFFFl);
        writer.write(data.getWrapMode() & 0xFFFFFFFFl);
        new QuadWriter().write(data.getRectF(), writer);
        new ByteQuadWriter().write(data.getStartColor(), writer);
        new ByteQuadWriter().write(data.getEndColor(), writer);
        writer.writeValue(data.getReserved1());
        writer.writeValue(data.getReserved2());
        // The brush-data flags written first are handed to ChannelFlagWriter and decide which
        // optional parts follow. For example, flags 0x2 alone add just the transform matrix.
        new ChannelFlagWriter(data.getBrushDataFlags()).write(data.getOptionalData(), writer);
    }
}
