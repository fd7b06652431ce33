/*
 * Adds the owner carried by an owner record to the context's objects and returns an empty slot.
 * The handler draws nothing and produces no bounds.
 */
package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.RectangleSlot;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.recordhandling.RecordHandler;
import com.aspose.drawing.internal.records3.OwnerRecord;
import com.aspose.drawing.internal.records3.Record;

public class ObjectSetHandlerG extends RecordHandler {
    @Override
    public RectangleSlot handle(Record record, Graphics graphics, WmfDeviceContext context) {
        OwnerRecord ownerRecord = (OwnerRecord) record;
        // The owner reference goes to addObject exactly as the record returns it.
        context.addObject(ownerRecord.getOwner());
        return RectangleSlot.empty();
    }
}
