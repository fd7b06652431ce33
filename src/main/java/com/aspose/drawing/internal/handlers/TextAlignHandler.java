/*
 * Reports the bounds of a region object that the record selects from the device context's object
 * table, grown on each side by amounts taken from the record. An index out of range, or an entry
 * that is not a region, yields empty bounds.
 */
package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.RectangleSlot;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.recordhandling.RecordHandler;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.bmp2.RegionData2;
import com.aspose.drawing.internal.bmp2.ShortRectangle;
import com.aspose.drawing.internal.records3.MixedPairRecord;

public class TextAlignHandler extends RecordHandler {
    @Override
    public RectangleSlot handle(Record record, Graphics graphics, WmfDeviceContext wmfDeviceContext) {
        MixedPairRecord frameRecord = (MixedPairRecord) record;
        // The low 16 bits of the start field give the table index; an index at or past the table
        // length returns empty bounds instead of reading beyond the table.
        if ((frameRecord.getStart() & 65535) >= wmfDeviceContext.getObjectTable().length) {
            return RectangleSlot.empty();
        }
        RegionData2 regionData = TypeHelper.safeCast(wmfDeviceContext.getObjectTable()[frameRecord.getStart() & 65535], RegionData2.class);
        if (regionData != null) {
            ShortRectangle bounds = regionData.getBounds();
            // Left and right move apart by the level, top and bottom by the kind: 10,20,50,60 with
            // level 2 and kind 3 gives 8,17,52,63.
            return RectangleSlot.fromLTRB(bounds.getLeft() - frameRecord.getLevel(), bounds.getTop() - frameRecord.getKind(), bounds.getRight() + frameRecord.getLevel(), bounds.getBottom() + frameRecord.getKind());
        }
        return RectangleSlot.empty();
    }
}
