/*
 * Uses the record's a() as an index into the context's i() array and converts that entry to gK.w.
 * It returns the f() rectangle of its h(), or the a() factory result when the index is out of
 * range or the conversion gives null.
 */
package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;

public class ObjectRegionBoundsHandler extends com.aspose.drawing.internal.gS.b {
    @Override
    public com.aspose.drawing.internal.gR.a a(com.aspose.drawing.internal.records3.O record, Graphics graphics,
            com.aspose.drawing.internal.gR.f wmfDeviceContext) {
        com.aspose.drawing.internal.records3.A regionRecord = (com.aspose.drawing.internal.records3.A) record;
        // Masking reads a() as an unsigned 16-bit index, so -1 becomes 65535 and fails this check.
        if ((regionRecord.a() & 65535) >= wmfDeviceContext.i().length) {
            return com.aspose.drawing.internal.gR.a.a();
        }
        com.aspose.drawing.internal.gK.w regionData = com.aspose.drawing.internal.jt.d.a(wmfDeviceContext.i()[regionRecord.a() & 65535], com.aspose.drawing.internal.gK.w.class);
        return regionData != null ? new com.aspose.drawing.internal.gR.a(regionData.h().f()) : com.aspose.drawing.internal.gR.a.a();
    }
}
