package com.aspose.drawing.internal.wmf.escape;

import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.fileformat.PaddingBlock;
import com.aspose.drawing.internal.records3.IntPairRecord;

/**
 * Reader for WmfEndDocEscape records
 * Actually, ByteCount for this type of escape MUST be zero.
 *
 */
public class EndDocEscapeHandler extends EscapeRecord {
    @Override
    protected boolean readRecord(IntPairRecord[] rec, BinaryStreamReader reader) {
        PaddingBlock record = new PaddingBlock(rec[0]);
        // ByteCount is masked to unsigned 16 bits. A nonzero count is logged and then skipped so
        // the next record is read from the right place.
        if ((record.getByteCount() & 0xffff) != 0) {
            Debug.writeLine("Warning: Invalid ByteCount for WmfEndDocEscape record. MUST be 0x0000");
            // skip the unexpected bytes, relative to the current position
            reader.getStream().seek(record.getByteCount() & 0xffff, 1);
        }
        // The typed record goes back in rec[0].
        rec[0] = record;
        return true;
    }
}
