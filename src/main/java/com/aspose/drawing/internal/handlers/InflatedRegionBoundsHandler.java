/*
 * Looks up the context's i() entry at the record's a() index and converts it to gK.w. It returns
 * the four h() values pushed outward by the record's d() and c(). An index out of range or a null
 * conversion yields the a() factory result.
 */
package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;

public class InflatedRegionBoundsHandler extends com.aspose.drawing.internal.gS.b {
    @Override
    public com.aspose.drawing.internal.gR.a a(com.aspose.drawing.internal.records3.O record, Graphics graphics,
            com.aspose.drawing.internal.gR.f wmfDeviceContext) {
        com.aspose.drawing.internal.gP.x frameRecord = (com.aspose.drawing.internal.gP.x) record;
        // The mask reads a() as unsigned 16-bit, so -1 becomes 65535.
        if ((frameRecord.a() & 65535) >= wmfDeviceContext.i().length) {
            return com.aspose.drawing.internal.gR.a.a();
        }
        com.aspose.drawing.internal.gK.w regionData = com.aspose.drawing.internal.jt.d.a(wmfDeviceContext.i()[frameRecord.a() & 65535], com.aspose.drawing.internal.gK.w.class);
        if (regionData != null) {
            com.aspose.drawing.internal.gK.u bounds = regionData.h();
            // With h() values 10, 20, 30, 40, d() 2 and c() 3, the result gets 8, 17, 32, 43.
            return com.aspose.drawing.internal.gR.a.a(bounds.a() - frameRecord.d(), bounds.b() - frameRecord.c(), bounds.c() + frameRecord.d(), bounds.d() + frameRecord.c());
        }
        return com.aspose.drawing.internal.gR.a.a();
    }
}
