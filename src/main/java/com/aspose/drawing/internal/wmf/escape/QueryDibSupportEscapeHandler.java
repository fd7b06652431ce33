package com.aspose.drawing.internal.wmf.escape;

import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.fileformat.FooterBlock;
import com.aspose.drawing.internal.records3.IntPairRecord;

/**
 * Reader for WmfQueryDibSupportEscape records
 * Actually, ByteCount for this type of escape MUST be zero
 *
 */
public class QueryDibSupportEscapeHandler extends EscapeRecord {
    @Override
    protected boolean readRecord(IntPairRecord[] rec, BinaryStreamReader reader) {
        FooterBlock record = new FooterBlock(rec[0]);
        // ByteCount is unsigned 16-bit here. A nonzero count is only warned about; the bytes are
        // then skipped so parsing continues at the next record.
        if ((record.getByteCount() & 0xffff) != 0) {
            Debug.writeLine("Warning: Invalid ByteCount for WmfQueryDibSupportEscape record. MUST be 0x0000");
            // skip the unexpected bytes, relative to the current position
            reader.getStream().seek(record.getByteCount() & 0xffff, 1);
        }
        // rec[0] returns the typed record to the caller.
        rec[0] = record;
        return true;
    }
}
