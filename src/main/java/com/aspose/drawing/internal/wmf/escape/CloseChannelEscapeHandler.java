package com.aspose.drawing.internal.wmf.escape;

import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.fileformat.MarkerBlock;
import com.aspose.drawing.internal.records3.IntPairRecord;

/**
 * Reader for WmfCloseChannelEscape records
 * Actually, ByteCount for this type of escape MUST be zero.
 *
 */
public class CloseChannelEscapeHandler extends EscapeRecord {
    @Override
    protected boolean readRecord(IntPairRecord[] rec, BinaryStreamReader reader) {
        MarkerBlock record = new MarkerBlock(rec[0]);
        // ByteCount is unsigned 16-bit. A nonzero count is only logged, then skipped relative to
        // the current position so the next record lines up.
        if ((record.getByteCount() & 0xffff) != 0) {
            Debug.writeLine("Warning: Invalid ByteCount for WmfCloseChannelEscape record. MUST be 0x0000");
            // skip the unexpected bytes, relative to the current position
            reader.getStream().seek(record.getByteCount() & 0xffff, 1);
        }
        // The typed record is handed back through rec[0].
        rec[0] = record;
        return true;
    }
}
