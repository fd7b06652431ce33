/*
 * Record handler whose result is always the empty rectangle slot; it leaves the device context as
 * it is.
 */
package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.RectangleSlot;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.recordhandling.RecordHandler;
import com.aspose.drawing.internal.records3.Record;

public class FallbackHandler extends RecordHandler {
    /**
     * Any record routed to this handler, of any type, yields the same empty result.
     */
    @Override
    public RectangleSlot handle(Record record, Graphics graphics, WmfDeviceContext wmfDeviceContext) {
        // The record and the device context are not read here.
        return RectangleSlot.empty();
    }
}
