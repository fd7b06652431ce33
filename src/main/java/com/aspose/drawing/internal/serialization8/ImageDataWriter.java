/*
 * Serializes a HatchBrushData as its hatch style masked to unsigned 32 bits, then the foreground
 * and background colours, each written through ByteQuadWriter.
 */
package com.aspose.drawing.internal.serialization8;

import com.aspose.drawing.internal.emfplus.HatchBrushData;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class ImageDataWriter extends Serializer {
    @Override
    public void write(SizedRecord record, BinaryWriter writer) {
        HatchBrushData data = (HatchBrushData) record;
        writer.write(data.getHatchStyle() & 0xFFFFFFFFl);
        new ByteQuadWriter().write(data.getForeColor(), writer);
        new ByteQuadWriter().write(data.getBackColor(), writer);
    }
}
