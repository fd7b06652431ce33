/*
 * Removes the record's rectangle from the device context's clip box. The rounded bounding box of
 * what remains becomes the new clip box, and the handler reports empty bounds.
 */
package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.Region;
import com.aspose.drawing.internal.blend2.RectangleSlot;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.recordhandling.RecordHandler;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.ShortQuadRecordZ;

public class ClipRegionHandler extends RecordHandler {
    @Override
    public RectangleSlot handle(Record record, Graphics graphics, WmfDeviceContext wmfDeviceContext) {
        ShortQuadRecordZ clipRecord = (ShortQuadRecordZ) record;
        // The record's fields are read as left, top, right, bottom.
        Rectangle rectangle = Rectangle.fromLTRB(clipRecord.getLeft(), clipRecord.getTop(), clipRecord.getRight(), clipRecord.getBottom());
        Rectangle rectangle2 = wmfDeviceContext.getClipBox();
        Region region = new Region(rectangle2);
        region.exclude(rectangle);
        // Only a cut across a whole side shrinks the box: a clip of 0,0,100,100 minus 0,0,100,40
        // gives 0,40,100,100, while a hole in the middle leaves the box unchanged.
        wmfDeviceContext.setClipBox(Rectangle.round(region.getBounds(graphics)));
        return RectangleSlot.empty();
    }
}
