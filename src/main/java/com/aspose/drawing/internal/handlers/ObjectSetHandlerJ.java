/*
 * Puts a window record's window value into the context's objects and returns an empty slot. The
 * record only grows the object collection and yields no bounds.
 */
package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.RectangleSlot;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.recordhandling.RecordHandler;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.WindowRecord;

public class ObjectSetHandlerJ extends RecordHandler {
    @Override
    public RectangleSlot handle(Record record, Graphics graphics, WmfDeviceContext context) {
        WindowRecord layoutRecord = (WindowRecord) record;
        // The value from getWindow is added as an object; it does not set the context's window
        // rectangle.
        context.addObject(layoutRecord.getWindow());
        return RectangleSlot.empty();
    }
}
