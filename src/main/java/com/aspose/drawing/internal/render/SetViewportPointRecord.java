/*
 * Sets the window origin from a ScalePairRecord, using scaleY as the X coordinate and scaleX as
 * the Y coordinate; for example, scaleX 5 and scaleY 10 give (10, 5).
 */
package com.aspose.drawing.internal.render;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.Point;
import com.aspose.drawing.internal.blend2.ElementRenderer;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.ScalePairRecord;

public class SetViewportPointRecord extends ElementRenderer {
    @Override
    public void process(Record record, Graphics g, WmfDeviceContext deviceContext) {
        ScalePairRecord p = (ScalePairRecord) record;
        deviceContext.setWindowOrigin(new Point(p.getScaleY(), p.getScaleX()));
    }
}
