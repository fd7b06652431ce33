package com.aspose.drawing.internal.wmf.escape;

import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.wmftypes.MetafileEscape;
import com.aspose.drawing.internal.fileformat.CountBlock;
import com.aspose.drawing.internal.records3.IntPairRecord;
import com.aspose.drawing.system.Enum;

/**
 * Reader for WmfQueryEscSupportEscape records
 *
 */
public class QueryEscSupportEscapeHandler extends EscapeRecord {
    @Override
    protected boolean readRecord(IntPairRecord[] rec, BinaryStreamReader reader) {
        CountBlock record = new CountBlock(rec[0]);
        // The 16-bit query value is checked against MetafileEscape.
        // Only a value that passes is stored, reduced to its low 16 bits.
        int temp = reader.readUInt16();
        if (Enum.isDefined(TypeHelper.toType(MetafileEscape.class), temp)) {
            record.setValue(temp & 0xffff);
        }
        else {
            Debug.writeLine("Warning: Invalid Query value for WmfQueryEscSupportEscape.");
            // On rejection rec[0] is left untouched, but two bytes have already been consumed
            // from the stream.
            return false;
        }
        rec[0] = record;
        return true;
    }
}
