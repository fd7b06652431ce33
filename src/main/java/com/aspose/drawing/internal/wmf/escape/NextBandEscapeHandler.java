package com.aspose.drawing.internal.wmf.escape;

import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.fileformat.PartTrailerBlock;
import com.aspose.drawing.internal.records3.IntPairRecord;

/**
 * Reader for WmfNextBandEscape records
 * Actually, ByteCount for this type of escape MUST be zero.
 *
 */
public class NextBandEscapeHandler extends EscapeRecord {
    @Override
    protected boolean readRecord(IntPairRecord[] rec, BinaryStreamReader reader) {
        PartTrailerBlock record = new PartTrailerBlock(rec[0]);
        // ByteCount is masked to 16 bits, so 0xFFFF counts as 65535. Any nonzero count is logged
        // and then skipped so the stream stays on record boundaries.
        if ((record.getByteCount() & 0xffff) != 0) {
            Debug.writeLine("Warning: Invalid ByteCount for WmfNextBandEscape record. MUST be 0x0000");
            // skip the unexpected bytes, relative to the current position
            reader.getStream().seek(record.getByteCount() & 0xffff, 1);
        }
        // rec[0] carries the typed record back to the caller.
        rec[0] = record;
        return true;
    }
}
