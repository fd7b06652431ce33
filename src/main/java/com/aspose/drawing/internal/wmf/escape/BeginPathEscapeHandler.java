package com.aspose.drawing.internal.wmf.escape;

import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.fileformat.ReferenceBlock;
import com.aspose.drawing.internal.records3.IntPairRecord;

/**
 * Reader for WmfBeginPathEscape records
 * Actually, ByteCount for this type of escape MUST be zero.
 *
 */
public class BeginPathEscapeHandler extends EscapeRecord {
    @Override
    protected boolean readRecord(IntPairRecord[] rec, BinaryStreamReader reader) {
        ReferenceBlock record = new ReferenceBlock(rec[0]);
        // A nonzero unsigned 16-bit ByteCount is tolerated: the warning is logged, then the bytes
        // are skipped to keep later records aligned.
        if ((record.getByteCount() & 0xffff) != 0) {
            Debug.writeLine("Warning: Invalid ByteCount for WmfBeginPathEscape record. MUST be 0x0000");
            // skip the unexpected bytes, relative to the current position
            reader.getStream().seek(record.getByteCount() & 0xffff, 1);
        }
        // rec[0] returns the typed record.
        rec[0] = record;
        return true;
    }
}
