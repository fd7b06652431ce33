/*
 * Resizes a rectangle taken from the context's second clip box using an index-pair record and
 * stores it as the viewport, then returns an empty slot. The location from the clip box is kept.
 */
package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.Size;
import com.aspose.drawing.internal.blend2.RectangleSlot;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.recordhandling.RecordHandler;
import com.aspose.drawing.internal.records3.IndexPairRecord;
import com.aspose.drawing.internal.records3.Record;

public class RectangleSizeHandler extends RecordHandler {
    @Override
    public RectangleSlot handle(Record record, Graphics graphics, WmfDeviceContext context) {
        IndexPairRecord windowRecord = (IndexPairRecord) record;
        Rectangle rect = context.getClipBox2();
        // Second becomes the width and first the height. For example, first 100 and second 50 give
        // a size of 50 by 100.
        rect.setSize(new Size(windowRecord.getSecond(), windowRecord.getFirst()));
        context.setViewport(rect);
        return RectangleSlot.empty();
    }
}
