package com.aspose.drawing.internal.wmf.escape;

import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.fileformat.OffsetBlock;
import com.aspose.drawing.internal.records3.IntPairRecord;

/**
 * Reader for WmfSetCopyCountEscape records
 * Actually, ByteCount MUST be 2
 *
 */
public class LineCapEscapeHandler extends EscapeRecord {
    @Override
    protected boolean readRecord(IntPairRecord[] rec, BinaryStreamReader reader) {
        OffsetBlock record = new OffsetBlock(rec[0]);
        // A wrong ByteCount is only logged. Two bytes are read below no matter what the count
        // says, so the stream always advances by two.
        if ((record.getByteCount() & 0xffff) != 2) {
            Debug.writeLine("Warning: Invalid ByteCount for WmfSetCopyCountEscape record. MUST be 0x0002");
        }

        record.setValue(reader.readUInt16());
        rec[0] = record;
        return true;
    }
}
