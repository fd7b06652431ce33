package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.Size;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.blend2.RectangleSlot;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.recordhandling.RecordHandler;
import com.aspose.drawing.internal.records3.MarginRecord;
import com.aspose.drawing.internal.records3.Record;

/// <summary>
/// Sets the viewport to the size of getClipBox2 scaled by the record's ratios.
/// </summary>
public class MarginScaleHandler extends RecordHandler {
    /// <summary>
    /// handle record
    /// </summary>
    /// <param name="record">record for process</param>
    /// <param name="sketch">sketch</param>
    /// <param name="deviceContext">device context</param>
    /// <returns>RectangleSlot</returns>
    @Override
    public RectangleSlot handle(Record record, Graphics sketch, WmfDeviceContext deviceContext) {
        MarginRecord marginRecord = (MarginRecord) record;
        // The sizes are taken as float so the product and quotient keep their fractions until the
        // final int conversion.
        float widthF = deviceContext.getClipBox2().getWidth();
        float heightF = deviceContext.getClipBox2().getHeight();
        // New width is clip width × x numerator ÷ x denominator plus 0.5, and height is clip
        // height × y numerator ÷ y denominator plus 0.5. For example, 201 × 3 ÷ 4 = 150.75, plus
        // 0.5 gives 151.25. The division is float, so a zero denominator gives Infinity or NaN
        // instead of an exception.
        deviceContext.setViewport(new Rectangle(deviceContext.getClipBox2().getLocation(),
                new Size(
                        TypeHelper.castToInt(widthF * marginRecord.getXNumerator() / marginRecord.getXDenominator() + 0.5),
                        TypeHelper.castToInt(heightF * marginRecord.getYNumerator() / marginRecord.getYDenominator() + 0.5))));
        // This must follow setViewport so the aspect adjustment works on the new viewport rather
        // than the old one.
        deviceContext.adjustViewportAspect();

        return RectangleSlot.empty();
    }
}
