package com.aspose.drawing.internal.wmf.escape;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.fileformat.ChecksumBlock;
import com.aspose.drawing.internal.records3.IntPairRecord;

/**
 * Reader for escape records whose ByteCount bytes are read as a raw data block
 *
 */
public class CopyCountEscapeHandler extends EscapeRecord {
    @Override
    protected boolean readRecord(IntPairRecord[] rec, BinaryStreamReader reader) {
        ChecksumBlock record = new ChecksumBlock(rec[0]);
        // ByteCount is masked to unsigned 16 bits, so 0 to 65535 bytes are read as data.
        record.setData(reader.readBytes(record.getByteCount() & 0xffff));
        rec[0] = record;
        return true;
    }
}
