package com.aspose.drawing.internal.wmf.escape;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.fileformat.BinaryBlock;
import com.aspose.drawing.internal.records3.IntPairRecord;

/**
 * Reader for escape records whose ByteCount bytes are read as a raw data block
 *
 */
public class DataBlockEscapeHandler extends EscapeRecord {
    @Override
    protected boolean readRecord(IntPairRecord[] rec, BinaryStreamReader reader) {
        BinaryBlock record = new BinaryBlock(rec[0]);
        // ByteCount is masked to unsigned 16 bits, so at most 65535 bytes are read; a count of
        // zero reads nothing.
        record.setData(reader.readBytes(record.getByteCount() & 0xffff));
        rec[0] = record;
        return true;
    }
}
