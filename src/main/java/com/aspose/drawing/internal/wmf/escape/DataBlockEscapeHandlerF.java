package com.aspose.drawing.internal.wmf.escape;

import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.fileformat.VersionBlock;
import com.aspose.drawing.internal.records3.IntPairRecord;

/**
 * Reader for WmfSetMiterLimitEscape records
 * Actually, ByteCount MUST be 4
 *
 */
public class DataBlockEscapeHandlerF extends EscapeRecord {
    @Override
    protected boolean readRecord(IntPairRecord[] rec, BinaryStreamReader reader) {
        VersionBlock record = new VersionBlock(rec[0]);
        // A mismatch is only logged. A 32-bit value is always read afterwards and stored without
        // any range check.
        if ((record.getByteCount() & 0xffff) != 4) {
            Debug.writeLine("Warning: Invalid ByteCount for WmfSetMiterLimitEscape record. MUST be 0x0004");
        }

        record.setValue(reader.readInt32());
        rec[0] = record;

        return true;
    }
}
