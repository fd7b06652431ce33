/*
 * Writes a LogBrush as its style, then its color through ColorMaskWriter, then its hatch.
 */
package com.aspose.drawing.internal.serialization6;

import com.aspose.drawing.internal.emf.LogBrush;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.dibwriter.ColorMaskWriter;

public class LabelledRecordWriter extends RecordWriter {
    @Override
    public void write(BinaryWriter writer, com.aspose.drawing.internal.emf.StyleBase record) {
        LogBrush brush = (LogBrush) record;
        // The style keeps only its low 16 bits but is widened to long, so it goes through the same
        // write overload as the hatch.
        writer.write((long) (brush.getStyle() & '\uffff'));
        (new ColorMaskWriter()).write(writer, brush.getColorRef());
        writer.write((long) brush.getHatch() & 4294967295L);
    }
}
