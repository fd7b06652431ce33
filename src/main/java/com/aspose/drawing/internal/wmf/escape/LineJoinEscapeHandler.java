package com.aspose.drawing.internal.wmf.escape;

import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.gdi3.LineCap2;
import com.aspose.drawing.internal.fileformat.LengthBlock;
import com.aspose.drawing.internal.records3.IntPairRecord;
import com.aspose.drawing.system.Enum;

/**
 * Reader for WmfSetLineCapEscape records
 * Actually, ByteCount MUST be 4
 *
 */
public class LineJoinEscapeHandler extends EscapeRecord {
    @Override
    protected boolean readRecord(IntPairRecord[] rec, BinaryStreamReader reader) {
        LengthBlock record = new LengthBlock(rec[0]);
        // A mismatched ByteCount only logs a warning, and parsing continues.
        if ((record.getByteCount() & 0xffff) != 4) {
            Debug.writeLine("Warning: Invalid ByteCount for WmfSetLineCapEscape record. MUST be 0x0004");
        }
        // The four-byte value is read as a 32-bit integer. It is checked against LineCap2;
        // an undefined value returns false and leaves rec[0] unchanged.
        int temp = reader.readInt32();
        if (Enum.isDefined(TypeHelper.toType(LineCap2.class), temp)) {
            record.setValue(temp);
        }
        else {
            Debug.writeLine("Warning: Invalid Cap value for WmfSetLineCapEscape.");
            return false;
        }

        rec[0] = record;
        return true;
    }
}
