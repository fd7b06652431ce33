package com.aspose.drawing.internal.wmf.escape;

import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.fileformat.ExtraDataBlock;
import com.aspose.drawing.internal.records3.IntPairRecord;

/**
 * Reader for WmfAbortDocEscape records
 * Actually, ByteCount for this type of escape MUST be zero.
 *
 */
public class AbortDocEscapeHandler extends EscapeRecord {
    @Override
    protected boolean readRecord(IntPairRecord[] rec, BinaryStreamReader reader) {
        ExtraDataBlock record = new ExtraDataBlock(rec[0]);
        // ByteCount is read as unsigned 16 bits. A nonzero count is only warned about; the bytes
        // are skipped so the following record is read correctly.
        if ((record.getByteCount() & 0xffff) != 0) {
            Debug.writeLine("Warning: Invalid ByteCount for WmfAbortDocEscape record. MUST be 0x0000");
            // skip the unexpected bytes, relative to the current position
            reader.getStream().seek(record.getByteCount() & 0xffff, 1);
        }
        // The typed record goes back to the caller in rec[0].
        rec[0] = record;
        return true;
    }
}
