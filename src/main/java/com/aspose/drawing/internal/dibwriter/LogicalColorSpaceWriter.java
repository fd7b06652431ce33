/*
 * Writes a BrushDescriptor as brush type, color through ColorMaskWriter, then hatch style; both
 * masked fields keep only their low 16 bits, so a brush type of 65537 is written as 1.
 */
package com.aspose.drawing.internal.dibwriter;

import com.aspose.drawing.internal.bmp2.BrushDescriptor;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.icon.Record;

public class LogicalColorSpaceWriter extends RecordWriter {
    @Override
    public void write(BinaryWriter writer, Record record) {
        BrushDescriptor value = (BrushDescriptor) record;
        writer.write((value.getBrushType() & (0xFFFF)));
        ColorMaskWriter maskWriter = new ColorMaskWriter();
        maskWriter.write(writer, value.getColor());
        writer.write((value.getHatchStyle() & (0xFFFF)));
    }
}
