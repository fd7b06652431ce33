package com.aspose.drawing.internal.render;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.PointF;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.blend2.ElementRenderer;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.records3.GradientRecord;
import com.aspose.drawing.internal.records3.Record;

public class SetPixelRecord extends ElementRenderer {
    @Override
    public void process(Record record, Graphics g, WmfDeviceContext deviceContext) {
        GradientRecord p = (GradientRecord) record;
        Matrix transform = deviceContext.getDeviceTransform();
        // The point is built as (end, start) and mapped through the device transform into bitmap
        // pixel space.
        PointF[] positions = {new PointF(p.getEnd(), p.getStart())};
        transform.transformPoints(positions);
        // A point left of or above the origin, or at or beyond the bitmap's width or height, is
        // skipped. Coordinates are converted with TypeHelper.toInt for setPixel.
        if (TypeHelper.toInt(positions[0].getX()) >= 0 && TypeHelper.toInt(positions[0].getY()) >= 0
                && positions[0].getX() < deviceContext.getBitmap().getWidth() && positions[0].getY() < deviceContext.getBitmap().getHeight()) {
            deviceContext.getBitmap().setPixel(TypeHelper.toInt(positions[0].getX()), TypeHelper.toInt(positions[0].getY()), p.getBrush().toColor());
        }
    }
}
