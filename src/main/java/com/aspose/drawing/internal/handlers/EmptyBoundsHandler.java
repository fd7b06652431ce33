/*
 * Returns the static a() factory result for every record, without reading the record, the graphics
 * or the device context.
 */
package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;

public class EmptyBoundsHandler extends com.aspose.drawing.internal.gS.b {
    @Override
    public com.aspose.drawing.internal.gR.a a(com.aspose.drawing.internal.records3.O record, Graphics graphics,
            com.aspose.drawing.internal.gR.f wmfDeviceContext) {
        return com.aspose.drawing.internal.gR.a.a();
    }
}
