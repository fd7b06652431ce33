/*
 * Hands the context a fresh plain Object through addObject, ignores the record's contents and
 * returns an empty slot, so the only effect is one more object entry.
 */
package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.RectangleSlot;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.recordhandling.RecordHandler;
import com.aspose.drawing.internal.records3.Record;

public class NewObjectSetHandlerM extends RecordHandler {
    @Override
    public RectangleSlot handle(Record record, Graphics graphics, WmfDeviceContext context) {
        context.addObject(new Object());
        return RectangleSlot.empty();
    }
}
