package com.aspose.drawing.internal.wmf.escape;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.fileformat.TimedPayloadBlock;
import com.aspose.drawing.internal.records3.IntPairRecord;

/**
 * Reader for escape records holding a 32-bit value, a byte count and that many payload bytes
 *
 */
public class RawEscapeHandler extends EscapeRecord {
    @Override
    protected boolean readRecord(IntPairRecord[] rec, BinaryStreamReader reader) {
        TimedPayloadBlock record = new TimedPayloadBlock(rec[0]);
        // Order follows the stream: a 32-bit value, a signed 32-bit count, then the payload. The
        // count is masked to 16 bits, e.g. 0x00010005 reads 5 bytes.
        record.setTimestamp(reader.readUInt32());
        record.setCount(reader.readInt32());
        record.setPayload(reader.readBytes(record.getCount() & 0xffff));
        rec[0] = record;

        return true;
    }
}
