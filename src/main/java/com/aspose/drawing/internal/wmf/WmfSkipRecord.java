package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.records2.RecordHeaderReader;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.RecordWrapper;
import com.aspose.drawing.system.io.Stream;

public class WmfSkipRecord extends RecordHeaderReader {
    @Override
    public boolean read(Record[] rec, Stream stm) {
        rec[0] = new RecordWrapper(rec[0]);
        // skip the record body: size in words times two, minus the 6-byte header, from the current position
        stm.seek((((rec[0].getOffset() & 0xFFFFFFFFL) << 1) & 0xFFFFFFFFL) - 6 & 0xFFFFFFFFL, 1);
        return true;
    }
}
