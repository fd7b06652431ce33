package com.aspose.drawing.internal.wmf.escape;

import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.fileformat.BrushBlock;
import com.aspose.drawing.internal.records3.IntPairRecord;

/**
 * Reader for WmfMetafileDriverEscape records
 * Actually, ByteCount for this type of escape MUST be zero.
 *
 */
public class MetafileDriverEscapeHandler extends EscapeRecord {
    @Override
    protected boolean readRecord(IntPairRecord[] rec, BinaryStreamReader reader) {
        BrushBlock record = new BrushBlock(rec[0]);
        // ByteCount is masked to its unsigned 16-bit value, so 0xFFFF means 65535. A nonzero count
        // is only warned about; those bytes are skipped so the next record stays aligned.
        if ((record.getByteCount() & 0xffff) != 0) {
            Debug.writeLine("Warning: Invalid ByteCount for WmfMetafileDriverEscape record. MUST be 0x0000");
            // skip the unexpected bytes, relative to the current position
            reader.getStream().seek(record.getByteCount() & 0xffff, 1);
        }
        // The caller gets the typed record back through rec[0].
        rec[0] = record;
        return true;
    }
}
