/*
 * Reads an unsigned 16-bit value as the FontSizeRecord's font size. When the offset exceeds 4, it
 * also reads a second short as the font weight. The method never rejects input.
 */
package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.RecordHeaderReader;
import com.aspose.drawing.internal.records3.FontSizeRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.system.io.Stream;

public class WmfSetTextAlign extends RecordHeaderReader {
    @Override
    public boolean read(Record[] rec, Stream stm) {
        FontSizeRecord record = new FontSizeRecord(rec[0]);

        BinaryStreamReader brst = new BinaryStreamReader(stm);
        record.setFontSize(brst.readUInt16());

        // With an offset of 4, nothing past the first value is consumed.
        if ((record.getOffset() & 0xFFFFFFFFL) > 4)
            record.setFontWeight(brst.readShort());

        rec[0] = record;
        return true;
    }
}
