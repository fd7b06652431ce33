/*
 * Writes ExtendedMetrics as eight metrics from ascender to slant, each cut to its low 16 bits,
 * followed by flags, ligature count, space width and tab width, which are written unmasked.
 */
package com.aspose.drawing.internal.serialization6;

import com.aspose.drawing.internal.emf.ExtendedMetrics;

public class ViewportRecordWriter extends RecordWriter {
    @Override
    public void write(com.aspose.drawing.internal.filesystem.BinaryWriter writer, com.aspose.drawing.internal.emf.StyleBase record) {
        ExtendedMetrics metrics = (ExtendedMetrics) record;
        writer.write(metrics.getAscender() & '\uffff');
        writer.write(metrics.getDescender() & '\uffff');
        writer.write(metrics.getLineGap() & '\uffff');
        writer.write(metrics.getXHeight() & '\uffff');
        writer.write(metrics.getCapHeight() & '\uffff');
        writer.write(metrics.getStemWidth() & '\uffff');
        writer.write(metrics.getWeight() & '\uffff');
        writer.write(metrics.getSlant() & '\uffff');
        // These last four use the write overload for each getter's type, so their widths follow
        // those types rather than a mask.
        writer.write(metrics.getFlags());
        writer.write(metrics.getLigatureCount());
        writer.write(metrics.getSpaceWidth());
        writer.write(metrics.getTabWidth());
    }
}
