package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.RectangleSlot;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.recordhandling.RecordHandler;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.ShortRecordB;

public class ColorArgbHandler extends RecordHandler {
    @Override
    public RectangleSlot handle(Record record, Graphics graphics, WmfDeviceContext context) {
        ShortRecordB clipRecord = (ShortRecordB) record;
        // The four values go to fromLTRB in the order left, top, right, bottom; no context state
        // is used.
        return RectangleSlot.fromLTRB(clipRecord.getLeft(), clipRecord.getTop(), clipRecord.getRight(), clipRecord.getBottom());
    }
}
