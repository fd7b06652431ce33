/*
 * Removes the record's rectangle from the context's I() rectangle, stores the rounded bounds of
 * what remains through c(), and returns the a() factory result.
 */
package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.Region;

public class ExcludeClipRectHandler extends com.aspose.drawing.internal.gS.b {
    @Override
    public com.aspose.drawing.internal.gR.a a(com.aspose.drawing.internal.records3.O record, Graphics graphics,
            com.aspose.drawing.internal.gR.f wmfDeviceContext) {
        com.aspose.drawing.internal.gP.s clipRecord = (com.aspose.drawing.internal.gP.s) record;
        Rectangle rectangle = Rectangle.fromLTRB(clipRecord.d(), clipRecord.c(), clipRecord.b(), clipRecord.a());
        Rectangle rectangle2 = wmfDeviceContext.I();
        Region region = new Region(rectangle2);
        region.exclude(rectangle);
        // Only the bounding box survives: excluding (0,0)-(50,100) from (0,0)-(100,100) moves left
        // to 50, but excluding a hole in the middle leaves the bounds unchanged.
        wmfDeviceContext.c(Rectangle.round(region.getBounds(graphics)));
        return com.aspose.drawing.internal.gR.a.a();
    }
}
