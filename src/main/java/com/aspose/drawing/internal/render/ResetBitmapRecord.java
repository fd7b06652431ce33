/*
 * Starts a fresh second bitmap for raster operations. If a second bitmap exists and is dirty, the
 * pending raster operation is applied before that bitmap is replaced. A new blank bitmap the size
 * of the main one then takes its place, the dirty flag is cleared, and the record's draw mode
 * becomes the raster op.
 */
package com.aspose.drawing.internal.render;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.ElementRenderer;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.RotationRecord;

public class ResetBitmapRecord extends ElementRenderer {
    @Override
    public void process(Record record, Graphics g, WmfDeviceContext deviceContext) {
        if (deviceContext.getSecondBitmap() != null && deviceContext.getDirty()) {
            RasterOpPainter.applyRasterOp(deviceContext);
        }

        deviceContext.setSecondBitmap(new Bitmap(deviceContext.getBitmap().getWidth(), deviceContext.getBitmap().getHeight()));
        deviceContext.setDirty(false);
        deviceContext.setRasterOp(((RotationRecord) record).getDrawMode());
    }
}
