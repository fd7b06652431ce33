package com.aspose.drawing.internal.wmf.escape;

import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.fileformat.ReservedBlock;
import com.aspose.drawing.internal.records3.IntPairRecord;

/**
 * Reader for WmfPostScriptIgnoreEscape records
 * Actually, ByteCount for this type of escape MUST be zero
 *
 */
public class PostScriptIgnoreEscapeHandler extends EscapeRecord {
    @Override
    protected boolean readRecord(IntPairRecord[] rec, BinaryStreamReader reader) {
        ReservedBlock record = new ReservedBlock(rec[0]);
        // A nonzero unsigned 16-bit ByteCount is tolerated: it is logged, then skipped so the next
        // record is read from the right place.
        if ((record.getByteCount() & 0xffff) != 0) {
            // The message prints the unmasked getByteCount value, while the skip below uses the
            // masked count.
            Debug.writeFormat("Warning: Invalid ByteCount=0x{0:X4} for WmfPostScriptIgnoreEscape record. MUST be 0x0000",
                    record.getByteCount());
            // skip the unexpected bytes, relative to the current position
            reader.getStream().seek(record.getByteCount() & 0xffff, 1);
        }
        rec[0] = record;
        return true;
    }
}
