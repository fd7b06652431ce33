/*
 * Reads the record's d(), c(), b(), a() as left, top, right, bottom. It passes that rectangle with
 * the context's I() rectangle to the inherited a(Rectangle, Rectangle), stores the answer through
 * c() and returns the a() factory result.
 */
package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.Rectangle;

public class IntersectClipRectHandler extends com.aspose.drawing.internal.gS.b {
    @Override
    public com.aspose.drawing.internal.gR.a a(com.aspose.drawing.internal.records3.O record, Graphics graphics,
            com.aspose.drawing.internal.gR.f wmfDeviceContext) {
        com.aspose.drawing.internal.gP.z clipRecord = (com.aspose.drawing.internal.gP.z) record;
        wmfDeviceContext.c(a(Rectangle.fromLTRB(clipRecord.d(), clipRecord.c(), clipRecord.b(), clipRecord.a()), wmfDeviceContext.I()));
        return com.aspose.drawing.internal.gR.a.a();
    }
}
