package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.Size;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.blend2.RectangleSlot;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.recordhandling.RecordHandler;
import com.aspose.drawing.internal.records3.PaddingRecord;
import com.aspose.drawing.internal.records3.Record;

/// <summary>
/// Sets the window to its own size scaled by the record's ratios.
/// </summary>
public class PaddingScaleHandler extends RecordHandler {
    /// <summary>
    /// handle record
    /// </summary>
    /// <param name="record">record for process</param>
    /// <param name="sketch">sketch</param>
    /// <param name="deviceContext">device context</param>
    /// <returns>RectangleSlot</returns>
    @Override
    public RectangleSlot handle(Record record, Graphics sketch, WmfDeviceContext deviceContext) {
        PaddingRecord paddingRecord = (PaddingRecord) record;
        // Float sizes keep the fraction of the ratio until the int conversion below.
        float widthF = deviceContext.getWindow().getWidth();
        float heightF = deviceContext.getWindow().getHeight();
        // The window keeps its location. Its width is window width × x numerator ÷ x denominator
        // plus 0.5, and its height is window height × y numerator ÷ y denominator plus 0.5. For
        // example, 100 × 2 ÷ 3 = 66.67, plus 0.5 gives 67.17. A zero divisor gives Infinity or NaN,
        // not an exception.
        deviceContext.setWindow(new Rectangle(deviceContext.getWindow().getLocation(),
                new Size(
                        TypeHelper.castToInt(widthF * paddingRecord.getXNumerator() / paddingRecord.getXDenominator() + 0.5),
                        TypeHelper.castToInt(heightF * paddingRecord.getYNumerator() / paddingRecord.getYDenominator() + 0.5))));
        // This runs after setWindow so the adjustment sees the new window size.
        deviceContext.adjustViewportAspect();

        return RectangleSlot.empty();
    }
}
