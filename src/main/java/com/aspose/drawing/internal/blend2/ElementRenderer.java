package com.aspose.drawing.internal.blend2;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.records3.Record;

/**
 * Handles the graphical side of a parsed metafile record.
 */
public abstract class ElementRenderer {
    /**
     * Implementations apply one record's effect to the graphics and device context.
     */
    public abstract void process(Record element, Graphics graphics, WmfDeviceContext context);
}
