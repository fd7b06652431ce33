/*
 * Reads an indexed bitmap header, then 18 fixed bytes, then a trailer whose size comes from that
 * header, all into a DataBlockRecord placed in rec[0].
 */
package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.RecordHeaderReader;
import com.aspose.drawing.internal.records3.DataBlockRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.wmf2.BitmapIndexedReader;
import com.aspose.drawing.system.io.Stream;

public class WmfCreatePatternBrush extends RecordHeaderReader {
    @Override
    public boolean read(Record[] rec, Stream stm) {
        DataBlockRecord record = new DataBlockRecord(rec[0]);

        BinaryStreamReader brst = new BinaryStreamReader(stm);
        record.setTarget(new BitmapIndexedReader().readHeaderOnly(brst));
        record.setPayload(brst.readBytes(18));
        // rows are padded to a 16-bit boundary
        record.setTrailer(brst.readBytes((((record.getTarget().getHeight() * (record.getTarget().getReserved() & 0xFF) + 15 >> 4) << 1) * record.getTarget().getPlanes())));

        rec[0] = record;
        return true;
    }
}
