/*
 * Returns an empty slot whatever record arrives, without reading the record or changing the
 * graphics or context, so the record contributes no bounds and no state.
 */
package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.RectangleSlot;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.recordhandling.RecordHandler;
import com.aspose.drawing.internal.records3.Record;

public class EmptyHandlerP extends RecordHandler {
    @Override
    public RectangleSlot handle(Record record, Graphics graphics, WmfDeviceContext context) {
        return RectangleSlot.empty();
    }
}
