/*
 * Builds a slot from four matrix entries, in the order M33, M32, M31, M23. Each entry is masked to
 * its low 16 bits as an unsigned value.
 */
package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.RectangleSlot;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.recordhandling.RecordHandler;
import com.aspose.drawing.internal.records3.MatrixRecord;
import com.aspose.drawing.internal.records3.Record;

public class UnsignedQuadShortHandler extends RecordHandler {
    @Override
    public RectangleSlot handle(Record record, Graphics graphics, WmfDeviceContext context) {
        MatrixRecord matrixRecord = (MatrixRecord) record;
        // The 65535 mask turns negative entries into their unsigned 16-bit form, so -1 becomes
        // 65535 and -2 becomes 65534. Bits above 16 are dropped.
        return new RectangleSlot(matrixRecord.getM33() & 65535, matrixRecord.getM32() & 65535, matrixRecord.getM31() & 65535, matrixRecord.getM23() & 65535);
    }
}
