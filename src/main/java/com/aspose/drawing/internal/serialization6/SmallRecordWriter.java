/*
 * Writes FontMetrics as ascent and descent through writeInt, then line gap, x-height, cap height
 * and stem width, each cut to its low 16 bits; a value of -1 there becomes 65535.
 */
package com.aspose.drawing.internal.serialization6;

import com.aspose.drawing.internal.emf.FontMetrics;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class SmallRecordWriter extends RecordWriter {
    @Override
    public void write(BinaryWriter writer, com.aspose.drawing.internal.emf.StyleBase record) {
        FontMetrics metrics = (FontMetrics) record;
        writer.writeInt(metrics.getAscent());
        writer.writeInt(metrics.getDescent());
        writer.write(metrics.getLineGap() & '\uffff');
        writer.write(metrics.getXHeight() & '\uffff');
        writer.write(metrics.getCapHeight() & '\uffff');
        writer.write(metrics.getStemWidth() & '\uffff');
    }
}
