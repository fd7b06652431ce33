/*
 * Looks up the context's i() entry at the record's unsigned 16-bit a() index and converts it to
 * gK.w. It returns its h().f() rectangle wrapped in a result, or the a() factory result when the
 * index is past i() or the conversion yields null.
 */
package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;

public class RegionBoundsHandler extends com.aspose.drawing.internal.gS.b {
    @Override
    public com.aspose.drawing.internal.gR.a a(com.aspose.drawing.internal.records3.O record, Graphics graphics,
            com.aspose.drawing.internal.gR.f wmfDeviceContext) {
        com.aspose.drawing.internal.gP.v regionRecord = (com.aspose.drawing.internal.gP.v) record;
        if ((regionRecord.a() & 65535) >= wmfDeviceContext.i().length) {
            return com.aspose.drawing.internal.gR.a.a();
        }
        com.aspose.drawing.internal.gK.w regionData = com.aspose.drawing.internal.jt.d.a(wmfDeviceContext.i()[regionRecord.a() & 65535], com.aspose.drawing.internal.gK.w.class);
        return regionData != null ? new com.aspose.drawing.internal.gR.a(regionData.h().f()) : com.aspose.drawing.internal.gR.a.a();
    }
}
