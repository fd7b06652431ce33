/*
 * Adds the link held by a link record to the context's objects and returns an empty slot. The
 * record changes only the object collection and produces no bounds.
 */
package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.RectangleSlot;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.recordhandling.RecordHandler;
import com.aspose.drawing.internal.records3.LinkRecord;
import com.aspose.drawing.internal.records3.Record;

public class ObjectSetHandlerE extends RecordHandler {
    @Override
    public RectangleSlot handle(Record record, Graphics graphics, WmfDeviceContext context) {
        LinkRecord layoutRecord = (LinkRecord) record;
        // The link is passed as it is. No copy is made and nothing is checked before it goes to
        // addObject.
        context.addObject(layoutRecord.getLink());
        return RectangleSlot.empty();
    }
}
