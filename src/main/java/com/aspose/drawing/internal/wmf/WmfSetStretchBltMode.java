/*
 * Reads a stretch-mode record into a LayerRecord. The unsigned 16-bit mode must be a defined
 * StretchMode; otherwise the method logs and returns false, and rec[0] keeps its original record.
 * A valid mode is stored as the layer id.
 */
package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.gdi3.StretchMode;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.records2.RecordHeaderReader;
import com.aspose.drawing.internal.records3.LayerRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.system.Enum;
import com.aspose.drawing.system.io.Stream;

public class WmfSetStretchBltMode extends RecordHeaderReader {
    @Override
    public boolean read(Record[] rec, Stream stm) {
        LayerRecord record = new LayerRecord(rec[0]);

        BinaryStreamReader brst = new BinaryStreamReader(stm);
        int stretchMode = brst.readUInt16();
        if (Enum.isDefined(TypeHelper.toType(StretchMode.class), stretchMode)) {
            record.setLayerId(stretchMode & 0xFFFF);

            // A trailing short is read into setFlags only when the offset exceeds 4. For example,
            // 5 reads it and 4 stops after the mode.
            if ((record.getOffset() & 0xFFFFFFFFL) > 4)
                record.setFlags(brst.readShort());

            rec[0] = record;
            return true;
        } else {
            Debug.writeLine3("Invalid StretchMode for WmfSetStretchBltMode");
        }
        return false;
    }
}
