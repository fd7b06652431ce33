/*
 * Reads two signed shorts into a ScalePairRecord, X scale first and then Y, and replaces rec[0]
 * with it. No range check is made, and the method always returns true.
 */
package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.RecordHeaderReader;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.ScalePairRecord;
import com.aspose.drawing.system.io.Stream;

public class WmfScaleWindowExt extends RecordHeaderReader {
    @Override
    public boolean read(Record[] rec, Stream stm) {
        ScalePairRecord record = new ScalePairRecord(rec[0]);

        BinaryStreamReader brst = new BinaryStreamReader(stm);
        record.setScaleX(brst.readShort());
        record.setScaleY(brst.readShort());

        rec[0] = record;
        return true;
    }
}
