/*
 * Skips its record: it returns an empty slot and never reads the record, graphics or context, so
 * the result and the device context stay as they were.
 */
package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.RectangleSlot;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.recordhandling.RecordHandler;
import com.aspose.drawing.internal.records3.Record;

public class EmptyHandlerAg extends RecordHandler {
    @Override
    public RectangleSlot handle(Record record, Graphics graphics, WmfDeviceContext context) {
        return RectangleSlot.empty();
    }
}
