/*
 * Writes a LogPen in three parts and in this order: its handle masked to an unsigned 32-bit value,
 * its width through UnsignedPairWriter, and its style through ColorMaskWriter, reusing the layouts
 * of those shared writers.
 */
package com.aspose.drawing.internal.serialization6;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.dibwriter.ColorMaskWriter;
import com.aspose.drawing.internal.dibwriter.UnsignedPairWriter;

public class StringRecordWriter extends RecordWriter {
    @Override
    public void write(BinaryWriter writer, com.aspose.drawing.internal.emf.StyleBase record) {
        com.aspose.drawing.internal.emf.LogPen pen = (com.aspose.drawing.internal.emf.LogPen) record;
        writer.write((long) pen.getHandle() & 4294967295L);
        (new UnsignedPairWriter()).write(writer, pen.getWidth());
        (new ColorMaskWriter()).write(writer, pen.getStyle());
    }
}
