/*
 * Adds a newly created plain Object to the context and returns an empty slot. The record is never
 * read, so every such record adds an identical empty object.
 */
package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.RectangleSlot;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.recordhandling.RecordHandler;
import com.aspose.drawing.internal.records3.Record;

public class NewObjectSetHandlerI extends RecordHandler {
    @Override
    public RectangleSlot handle(Record record, Graphics graphics, WmfDeviceContext context) {
        context.addObject(new Object());
        return RectangleSlot.empty();
    }
}
