/*
 * Writes an ExtLogPen as handle, width, brush style, style through ColorMaskWriter, hatch and
 * entry count, then the style entries.
 */
package com.aspose.drawing.internal.serialization6;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.dibwriter.ColorMaskWriter;

public class LongArrayRecordWriter extends RecordWriter {
    @Override
    public void write(BinaryWriter writer, com.aspose.drawing.internal.emf.StyleBase record) {
        com.aspose.drawing.internal.emf.ExtLogPen pen = (com.aspose.drawing.internal.emf.ExtLogPen) record;
        writer.write((long) pen.getHandle() & 4294967295L);
        writer.write((long) pen.getWidth() & 4294967295L);
        // Only the low 16 bits of the brush style are kept, widened to long.
        writer.write((long) (pen.getBrushStyle() & '\uffff'));
        (new ColorMaskWriter()).write(writer, pen.getStyle());
        writer.write((long) pen.getHatch() & 4294967295L);
        // The count comes from getNumStyleEntities; when the entries array is null, this count is
        // written and nothing follows it.
        writer.write((long) pen.getNumStyleEntities() & 4294967295L);
        if (pen.getStyleEntities() != null) {
            long[] entries = pen.getStyleEntities();
            long[] items = entries;
            int count = entries.length;

            for (int index = 0; index < count; ++index) {
                long entry = items[index];
                // Each entry is cut to its low 32 bits, so 4294967296 is written as 0.
                writer.write(entry & 4294967295L);
            }
        }

    }
}
