/*
 * Reports the device context's current clip box as the record's bounds, reading nothing from the
 * record and changing no state.
 */
package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.RectangleSlot;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.recordhandling.RecordHandler;
import com.aspose.drawing.internal.records3.Record;

public class MapModeHandler extends RecordHandler {
    @Override
    public RectangleSlot handle(Record record, Graphics graphics, WmfDeviceContext wmfDeviceContext) {
        return new RectangleSlot(wmfDeviceContext.getClipBox());
    }
}
