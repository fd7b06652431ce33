/*
 * Takes the current viewport, moves it to a location built from a scale-pair record and stores it
 * as the context's window, then returns an empty slot. The window therefore takes on the
 * viewport's size.
 */
package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.Point;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.internal.blend2.RectangleSlot;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.recordhandling.RecordHandler;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.ScalePairRecord;

public class RectangleOriginHandler extends RecordHandler {
    @Override
    public RectangleSlot handle(Record record, Graphics graphics, WmfDeviceContext context) {
        ScalePairRecord scalePairRecord = (ScalePairRecord) record;
        Rectangle viewport = context.getViewport();
        // The axes cross over: scaleY becomes X and scaleX becomes Y. For example, scaleX 3 and
        // scaleY 7 give location (7, 3).
        viewport.setLocation(new Point(scalePairRecord.getScaleY(), scalePairRecord.getScaleX()));
        // The moved viewport rectangle becomes the window, and the viewport itself is not set
        // again.
        context.setWindow(viewport);
        return RectangleSlot.empty();
    }
}
