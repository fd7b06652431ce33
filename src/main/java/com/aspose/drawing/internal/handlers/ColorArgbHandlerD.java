package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.RectangleSlot;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.recordhandling.RecordHandler;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.ShortRecordE;

public class ColorArgbHandlerD extends RecordHandler {
    @Override
    public RectangleSlot handle(Record record, Graphics graphics, WmfDeviceContext context) {
        ShortRecordE clipRecord = (ShortRecordE) record;
        // Same order as the other clip form: left, top, right, bottom passed to fromLTRB; nothing
        // is drawn.
        return RectangleSlot.fromLTRB(clipRecord.getLeft(), clipRecord.getTop(), clipRecord.getRight(), clipRecord.getBottom());
    }
}
