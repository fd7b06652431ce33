/*
 * Reads two signed 16-bit values into a SpanRecord's first and count fields, in that stream order,
 * and replaces rec[0]. Negative values pass through unchecked, and the result is always true.
 */
package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.RecordHeaderReader;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.SpanRecord;
import com.aspose.drawing.system.io.Stream;

public class WmfSetViewportOrg extends RecordHeaderReader {
    @Override
    public boolean read(Record[] rec, Stream stm) {
        SpanRecord record = new SpanRecord(rec[0]);

        BinaryStreamReader brst = new BinaryStreamReader(stm);
        record.setFirst(brst.readInt16());
        record.setCount(brst.readInt16());

        rec[0] = record;
        return true;
    }
}
