package com.aspose.drawing.internal.render;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.internal.blend2.ElementRenderer;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.SizePairRecord;

public class ScaleWindowRecord extends ElementRenderer {
    @Override
    public void process(Record record, Graphics g, WmfDeviceContext deviceContext) {
        SizePairRecord p = (SizePairRecord) record;
        // Starts from the current window rectangle, so the window keeps its own origin
        // and only the size changes.
        Rectangle window = deviceContext.getWindow();
        window.setWidth(p.getVertical());
        window.setHeight(p.getHorizontal());
        deviceContext.setWindow(window);
        // Recomputed immediately so later records draw with the new window.
        deviceContext.updateWorldTransform();
    }
}
