/*
 * Reads a draw-mode record into a RotationRecord. The unsigned 16-bit mode is checked against
 * DrawMode. An undefined value logs and returns false without replacing rec[0]; a defined value is
 * stored, and an optional trailing short may follow.
 */
package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.wmftypes.DrawMode;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.records2.RecordHeaderReader;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.RotationRecord;
import com.aspose.drawing.system.Enum;
import com.aspose.drawing.system.io.Stream;

public class WmfSetRop2 extends RecordHeaderReader {
    @Override
    public boolean read(Record[] rec, Stream stm) {
        RotationRecord record = new RotationRecord(rec[0]);

        BinaryStreamReader brst = new BinaryStreamReader(stm);
        int drawMode = brst.readUInt16();
        if (Enum.isDefined(TypeHelper.toType(DrawMode.class), drawMode)) {
            record.setDrawMode(drawMode & 0xFFFF);

            // The extra short is read only when the offset is above 4. For example, an offset of 5
            // reads it and an offset of 4 does not, which leaves the stream right after the mode.
            if ((record.getOffset() & 0xFFFFFFFFL) > 4)
                record.setReserved(brst.readShort());

            rec[0] = record;
            return true;
        } else {
            Debug.writeLine3("Invalid DrawMode for WmfSetRop2");
        }
        return false;
    }
}
