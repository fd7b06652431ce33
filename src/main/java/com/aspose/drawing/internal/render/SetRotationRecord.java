/*
 * Sets text alignment from a RasterOpRecord: a raster op of 2 gives alignment 1, and every other
 * value gives 0.
 */
package com.aspose.drawing.internal.render;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.ElementRenderer;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.records3.RasterOpRecord;
import com.aspose.drawing.internal.records3.Record;

public class SetRotationRecord extends ElementRenderer {
    @Override
    public void process(Record record, Graphics g, WmfDeviceContext deviceContext) {
        deviceContext.setTextAlign(((RasterOpRecord) record).getRasterOp() == 2 ? 1 : 0);
    }
}
