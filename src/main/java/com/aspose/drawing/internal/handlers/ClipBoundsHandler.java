/*
 * Ignores the record and the graphics and returns a new result built from the value the device
 * context's I() returns.
 */
package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;

public class ClipBoundsHandler extends com.aspose.drawing.internal.gS.b {
    @Override
    public com.aspose.drawing.internal.gR.a a(com.aspose.drawing.internal.records3.O record, Graphics graphics,
            com.aspose.drawing.internal.gR.f wmfDeviceContext) {
        return new com.aspose.drawing.internal.gR.a(wmfDeviceContext.I());
    }
}
