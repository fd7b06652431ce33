/*
 * Looks up an entry of the device context's object table, indexed by the record's size field, and
 * returns that region's bounds as the result rectangle; the context is only read.
 */
package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.RectangleSlot;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.recordhandling.RecordHandler;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.bmp2.RegionData2;
import com.aspose.drawing.internal.records3.SizeRecord;

public class TextColorHandler extends RecordHandler {
    @Override
    public RectangleSlot handle(Record record, Graphics graphics, WmfDeviceContext wmfDeviceContext) {
        SizeRecord regionRecord = (SizeRecord) record;
        // The unsigned 16-bit index guards the table read; an out-of-range index or a null lookup
        // both give the fallback.
        if ((regionRecord.getSize() & 65535) >= wmfDeviceContext.getObjectTable().length) {
            return RectangleSlot.empty();
        }
        // The index is masked the same way as in the check above, so a negative value such as -1
        // reads as 65535 in both places.
        RegionData2 regionData = TypeHelper.safeCast(wmfDeviceContext.getObjectTable()[regionRecord.getSize() & 65535], RegionData2.class);
        return regionData != null ? new RectangleSlot(regionData.getBounds().toRectangle()) : RectangleSlot.empty();
    }
}
