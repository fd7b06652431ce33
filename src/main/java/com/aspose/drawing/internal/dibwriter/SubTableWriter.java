/*
 * Writes a ScanBand as index, start y and end y, each cut to 16 bits, then each span through
 * ShortPairWriter, and finally the span count.
 */
package com.aspose.drawing.internal.dibwriter;

import com.aspose.drawing.internal.bmp2.ScanBand;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.icon.Record;

public class SubTableWriter extends RecordWriter {
    @Override
    public void write(BinaryWriter writer, Record record) {
        ScanBand value = (ScanBand) record;

        writer.write((value.getIndex() & (0xFFFF)));
        writer.write((value.getStartY() & (0xFFFF)));
        writer.write((value.getEndY() & (0xFFFF)));

        // The loop follows the spans array length, not the span count, which is written only after
        // the spans.
        for (int i = 0; i < value.getSpans().length; i++) {
            ShortPairWriter pairWriter = new ShortPairWriter();
            pairWriter.write(writer, value.getSpans()[i]);
        }
        writer.write((value.getSpanCount() & (0xFFFF)));
    }

}
