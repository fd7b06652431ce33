package com.aspose.drawing.internal.wmf.escape;

import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.fileformat.PartHeaderBlock;
import com.aspose.drawing.internal.records3.IntPairRecord;

/**
 * Reader for WmfNewFrameEscape records
 * Actually, ByteCount for this type of escape MUST be zero.
 *
 */
public class NewFrameEscapeHandler extends EscapeRecord {
    @Override
    protected boolean readRecord(IntPairRecord[] rec, BinaryStreamReader reader) {
        PartHeaderBlock record = new PartHeaderBlock(rec[0]);
        // ByteCount is read as unsigned 16 bits. A nonzero count is tolerated: after the warning
        // the bytes are skipped so reading resumes at the next record.
        if ((record.getByteCount() & 0xffff) != 0) {
            Debug.writeLine("Warning: Invalid ByteCount for WmfNewFrameEscape record. MUST be 0x0000");
            // skip the unexpected bytes, relative to the current position
            reader.getStream().seek(record.getByteCount() & 0xffff, 1);
        }
        // The typed record replaces the generic one in rec[0].
        rec[0] = record;
        return true;
    }
}
