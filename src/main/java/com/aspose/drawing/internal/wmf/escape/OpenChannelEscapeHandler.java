package com.aspose.drawing.internal.wmf.escape;

import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.fileformat.PartIndexBlock;
import com.aspose.drawing.internal.records3.IntPairRecord;

/**
 * Reader for WmfOpenChannelEscape records
 * Actually, ByteCount for this type of escape MUST be zero.
 *
 */
public class OpenChannelEscapeHandler extends EscapeRecord {
    @Override
    protected boolean readRecord(IntPairRecord[] rec, BinaryStreamReader reader) {
        PartIndexBlock record = new PartIndexBlock(rec[0]);
        // ByteCount is treated as unsigned 16-bit. A nonzero count is logged, and then skipped
        // relative to the current position so later records still line up.
        if ((record.getByteCount() & 0xffff) != 0) {
            Debug.writeLine("Warning: Invalid ByteCount for WmfOpenChannelEscape record. MUST be 0x0000");
            // skip the unexpected bytes, relative to the current position
            reader.getStream().seek(record.getByteCount() & 0xffff, 1);
        }
        // The typed record is handed back in rec[0].
        rec[0] = record;
        return true;
    }
}
