/*
 * Reports the bounds of a region object that the record selects from the device context's object
 * table. An index past the table's end, or an entry that is not a region, reports empty bounds.
 */
package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.RectangleSlot;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.recordhandling.RecordHandler;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.bmp2.RegionData2;
import com.aspose.drawing.internal.records3.IntPairRecordV;

public class ExtentHandler extends RecordHandler {
    @Override
    public RectangleSlot handle(Record record, Graphics graphics, WmfDeviceContext wmfDeviceContext) {
        IntPairRecordV regionRecord = (IntPairRecordV) record;
        // Only the low 16 bits of the first field index the table, so 0x10003 looks up entry 3.
        if ((regionRecord.getFirst() & 65535) >= wmfDeviceContext.getObjectTable().length) {
            return RectangleSlot.empty();
        }
        RegionData2 regionData = TypeHelper.safeCast(wmfDeviceContext.getObjectTable()[regionRecord.getFirst() & 65535], RegionData2.class);
        return regionData != null ? new RectangleSlot(regionData.getBounds().toRectangle()) : RectangleSlot.empty();
    }
}
