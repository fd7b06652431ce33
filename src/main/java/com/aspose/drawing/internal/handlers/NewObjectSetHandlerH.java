/*
 * Registers a new plain Object with the context without reading the record, then returns an empty
 * slot. This record creates an object entry but carries no data of its own.
 */
package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.RectangleSlot;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.recordhandling.RecordHandler;
import com.aspose.drawing.internal.records3.Record;

public class NewObjectSetHandlerH extends RecordHandler {
    @Override
    public RectangleSlot handle(Record record, Graphics graphics, WmfDeviceContext context) {
        context.addObject(new Object());
        return RectangleSlot.empty();
    }
}
