package com.aspose.drawing.internal.recordhandling;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.internal.blend2.RectangleSlot;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.records3.Record;

/// <summary>
/// The Record Handler abstract handler
/// </summary>
public abstract class RecordHandler {
    /// <summary>
    /// handle record
    /// </summary>
    /// <param name="record">record for process</param>
    /// <param name="sketch">sketch</param>
    /// <param name="deviceContext">device context</param>
    /// <returns>RectangleSlot</returns>
    public abstract RectangleSlot handle(Record record, Graphics sketch, WmfDeviceContext deviceContext);

    /// <summary>
    /// calculate intersection
    /// </summary>
    /// <param name="bounds">own bounds</param>
    /// <param name="boundsInclude">include bounds</param>
    /// <returns>result bounds</returns>
    public final Rectangle intersect(Rectangle bounds, Rectangle boundsInclude) {
        // This changes the passed bounds itself and returns that same instance, not a new
        // rectangle. A caller that passes a shared rectangle sees it altered afterwards.
        bounds.intersect(boundsInclude);

        return bounds;
    }
}
