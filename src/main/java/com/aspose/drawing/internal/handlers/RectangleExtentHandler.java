/*
 * Resizes the context's window rectangle from a size-pair record and returns an empty slot. It
 * reads the current window, changes its width and height while leaving its location alone, then
 * stores the rectangle back in the context.
 */
package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.internal.blend2.RectangleSlot;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.recordhandling.RecordHandler;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.SizePairRecord;

public class RectangleExtentHandler extends RecordHandler {
    @Override
    public RectangleSlot handle(Record record, Graphics graphics, WmfDeviceContext context) {
        SizePairRecord sizePairRecord = (SizePairRecord) record;
        // Starting from the current window is what carries its location over unchanged.
        Rectangle window = context.getWindow();
        // Vertical sets the width and horizontal the height; the window's location is kept.
        window.setWidth(sizePairRecord.getVertical());
        window.setHeight(sizePairRecord.getHorizontal());
        // Writing the rectangle back with setWindow makes the new size take effect whether or not
        // getWindow handed out a copy.
        context.setWindow(window);
        return RectangleSlot.empty();
    }
}
