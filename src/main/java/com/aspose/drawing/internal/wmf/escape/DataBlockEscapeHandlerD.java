package com.aspose.drawing.internal.wmf.escape;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.fileformat.DigestBlock;
import com.aspose.drawing.internal.records3.IntPairRecord;

/**
 * Reader for escape records whose ByteCount bytes are read as a raw data block
 *
 */
public class DataBlockEscapeHandlerD extends EscapeRecord {
    @Override
    protected boolean readRecord(IntPairRecord[] rec, BinaryStreamReader reader) {
        DigestBlock record = new DigestBlock(rec[0]);
        // Reads exactly the masked ByteCount, 0 to 65535 bytes, as unsigned 16 bits; zero reads
        // nothing.
        record.setData(reader.readBytes(record.getByteCount() & 0xffff));
        rec[0] = record;
        return true;
    }
}
