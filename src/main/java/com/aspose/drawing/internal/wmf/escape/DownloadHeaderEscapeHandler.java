package com.aspose.drawing.internal.wmf.escape;

import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.fileformat.GroupBlock;
import com.aspose.drawing.internal.records3.IntPairRecord;

/**
 * Reader for WmfDownloadHeaderEscape records
 * Actually, ByteCount for this type of escape MUST be zero.
 *
 */
public class DownloadHeaderEscapeHandler extends EscapeRecord {
    @Override
    protected boolean readRecord(IntPairRecord[] rec, BinaryStreamReader reader) {
        GroupBlock record = new GroupBlock(rec[0]);
        // A nonzero unsigned 16-bit ByteCount is tolerated. It is warned about, then skipped so
        // parsing resumes at the next record boundary.
        if ((record.getByteCount() & 0xffff) != 0) {
            Debug.writeLine("Warning: Invalid ByteCount for WmfDownloadHeaderEscape record. MUST be 0x0000");
            // skip the unexpected bytes, relative to the current position
            reader.getStream().seek(record.getByteCount() & 0xffff, 1);
        }
        // rec[0] returns the typed record to the caller.
        rec[0] = record;
        return true;
    }
}
