package com.aspose.drawing.internal.wmf.escape;

import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.gdi3.PostScriptJoin;
import com.aspose.drawing.internal.fileformat.FlagsBlock;
import com.aspose.drawing.internal.records3.IntPairRecord;
import com.aspose.drawing.system.Enum;

/**
 * Reader for WmfSetLineJoinEscape records
 * Actually, ByteCount MUST be 4
 *
 */
public class MiterLimitEscapeHandler extends EscapeRecord {
    @Override
    protected boolean readRecord(IntPairRecord[] rec, BinaryStreamReader reader) {
        FlagsBlock record = new FlagsBlock(rec[0]);
        // A mismatched ByteCount only logs a warning, and parsing continues.
        if ((record.getByteCount() & 0xffff) != 4) {
            Debug.writeLine("Warning: Invalid ByteCount for WmfSetLineJoinEscape record. MUST be 0x0004");
        }
        // Four bytes are read as a 32-bit little-endian value. It must be defined in PostScriptJoin,
        // otherwise false is returned and rec[0] stays unchanged.
        int temp = reader.readInt32();
        if (Enum.isDefined(TypeHelper.toType(PostScriptJoin.class), temp)) {
            record.setValue(temp);
        }
        else {
            Debug.writeLine("Invalid Join value for WmfSetLineJoinEscape.");
            return false;
        }

        rec[0] = record;
        return true;
    }
}
