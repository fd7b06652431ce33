/*
 * Abstract base for stroke sources that expose a handle, an RgbQuad style and a segment count.
 * Copying and Pen creation for a MetafileContext are left to subclasses.
 */
package com.aspose.drawing.internal.emf;

import com.aspose.drawing.Pen;
import com.aspose.drawing.internal.bmp2.RgbQuad;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;

public abstract class StrokeSource extends StyleBase {

    public abstract long getHandle();

    public abstract void setHandle(long value);

    public abstract RgbQuad getStyle();

    public abstract void setStyle(RgbQuad value);

    public abstract int getSegmentCount();

    /**
     Gets the count.
    */
    public final int getCount() {
        // Bits 0xf0000 of the handle decide the result: handle 0x10003 returns getSegmentCount(),
        // while handle 0x3 returns 1.
        return (getHandle() & 0xf0000) == 0 ? 1 : getSegmentCount();
    }

    public abstract StrokeSource copy();

    public abstract Pen createPen(MetafileContext context);
}
