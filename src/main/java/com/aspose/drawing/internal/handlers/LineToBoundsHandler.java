/*
 * Builds a rectangle from the record's point and the context's t() point and returns it wrapped in
 * a new result, leaving the graphics unused.
 */
package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.internal.uri.bD;

public class LineToBoundsHandler extends com.aspose.drawing.internal.gS.b {
    @Override
    public com.aspose.drawing.internal.gR.a a(com.aspose.drawing.internal.records3.O record, Graphics graphics,
            com.aspose.drawing.internal.gR.f wmfDeviceContext) {
        // b() is paired with the X of the context's t() and a() with its Y, so b() is the record's
        // x coordinate and a() its y.
        com.aspose.drawing.internal.records3.B pointRecord = (com.aspose.drawing.internal.records3.B) record;
        // Bounds spanned by the current position and the record's point
        return new com.aspose.drawing.internal.gR.a(Rectangle.fromLTRB(bD.d(pointRecord.b(), wmfDeviceContext.t().getX()), bD.d(pointRecord.a(), wmfDeviceContext.t().getY()), bD.b(pointRecord.b(), wmfDeviceContext.t().getX()), bD.b(pointRecord.a(), wmfDeviceContext.t().getY())));
    }
}
