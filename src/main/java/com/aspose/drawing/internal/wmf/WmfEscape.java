/*
 * Reads an escape record into a StringRecord: a 16-bit count, that many data bytes, then two
 * trailing shorts. The same bytes are kept raw through setData and also decoded as text with the
 * default ByteEncoder.
 */
package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.RecordHeaderReader;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.StringRecord;
import com.aspose.drawing.system.io.Stream;

public class WmfEscape extends RecordHeaderReader {
    @Override
    public boolean read(Record[] rec, Stream stm) {
        StringRecord record = new StringRecord(rec[0]);

        BinaryStreamReader brst = new BinaryStreamReader(stm);
        record.setKind(brst.readShort());

        // data is padded to an even byte count
        int count = record.getKind() & 0xFFFF;
        // A count of 5 reads 6 bytes; a count of 0 reads none.
        byte[] buf = brst.readBytes(count + (count % 2));
        record.setText(ByteEncoder.getDefault().decode(buf));
        record.setData(buf);

        record.setFlags(brst.readShort());
        record.setLength(brst.readShort());

        rec[0] = record;
        return true;
    }
}
