package com.aspose.drawing.internal.wmf.escape;

import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.fileformat.TableBlock;
import com.aspose.drawing.internal.records3.IntPairRecord;

/**
 * Reader for WmfDownloadFaceEscape records
 * Actually, ByteCount for this type of escape MUST be zero.
 *
 */
public class DownloadFaceEscapeHandler extends EscapeRecord {
    @Override
    protected boolean readRecord(IntPairRecord[] rec, BinaryStreamReader reader) {
        TableBlock record = new TableBlock(rec[0]);
        // ByteCount is masked to 16 bits, so 0xFFFF means 65535. A nonzero count is logged and
        // skipped, keeping the stream aligned with the next record.
        if ((record.getByteCount() & 0xffff) != 0) {
            Debug.writeLine("Warning: Invalid ByteCount for WmfDownloadFaceEscape record. MUST be 0x0000");
            // skip the unexpected bytes, relative to the current position
            reader.getStream().seek(record.getByteCount() & 0xffff, 1);
        }
        // rec[0] carries the typed record back to the caller.
        rec[0] = record;
        return true;
    }
}
