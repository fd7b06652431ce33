/*
 * Sets the viewport origin from an OffsetPairRecord with the fields swapped: offsetY becomes X and
 * offsetX becomes Y, so offsetX 3 and offsetY 7 give the point (7, 3).
 */
package com.aspose.drawing.internal.render;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.Point;
import com.aspose.drawing.internal.blend2.ElementRenderer;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.records3.OffsetPairRecord;
import com.aspose.drawing.internal.records3.Record;

public class SetWindowOriginRecord extends ElementRenderer {
    @Override
    public void process(Record record, Graphics g, WmfDeviceContext deviceContext) {
        OffsetPairRecord p = (OffsetPairRecord) record;
        deviceContext.setViewportOrigin(new Point(p.getOffsetY(), p.getOffsetX()));
    }
}
