package com.aspose.drawing.internal.wmf.escape;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.fileformat.BinaryPayloadBlock;
import com.aspose.drawing.internal.records3.IntPairRecord;

/**
 * Reader for escape records whose ByteCount bytes are read as a raw data block
 *
 */
public class DataBlockEscapeHandlerC extends EscapeRecord {
    @Override
    protected boolean readRecord(IntPairRecord[] rec, BinaryStreamReader reader) {
        BinaryPayloadBlock record = new BinaryPayloadBlock(rec[0]);
        // The masked, unsigned 16-bit ByteCount sets the length, from 0 up to 65535 bytes, all
        // stored as data.
        record.setData(reader.readBytes(record.getByteCount() & 0xffff));
        rec[0] = record;
        return true;
    }
}
