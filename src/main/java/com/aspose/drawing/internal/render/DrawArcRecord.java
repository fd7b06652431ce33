package com.aspose.drawing.internal.render;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.ShortRecordB;
import com.aspose.drawing.internal.uri.MathUtil;

public class DrawArcRecord extends RasterOpPainter {
    @Override
    public void drawRecord(Record record, Graphics g, WmfDeviceContext deviceContext) {
        ShortRecordB p = (ShortRecordB) record;

        // Points and bounds are read from the record fields in reverse order: xStart/yStart,
        // xEnd/yEnd, then left to bottom.
        PointF s = new PointF(p.getXStart(), p.getYStart());
        PointF e = new PointF(p.getXEnd(), p.getYEnd());

        RectangleF bounds = RectangleF.fromLTRB(p.getLeft(), p.getTop(), p.getRight(), p.getBottom());
        PointF center = new PointF(bounds.getX() + bounds.getWidth() / 2.0f, bounds.getY() + bounds.getHeight() / 2.0f);
        // atan2 is given (dx, dy), so a point at drawArc angle a (clockwise from +X) gives 90 - a:
        // a start point straight right of the centre gives 90.
        float s_angle = (float) (MathUtil.atan2(s.getX() - center.getX(), s.getY() - center.getY()) * (180 / Math.PI));
        float e_angle = (float) (MathUtil.atan2(e.getX() - center.getX(), e.getY() - center.getY()) * (180 / Math.PI));
        // Negative angles are wrapped into [0, 360) before the sweep is taken.
        s_angle = (s_angle < 0) ? (360 + s_angle) : s_angle;
        e_angle = (e_angle < 0) ? (360 + e_angle) : e_angle;
        float sweep_angle = e_angle - s_angle;
        // The sweep is wrapped too: start 350 and end 10 give 20. Equal angles give a sweep of 0.
        sweep_angle = sweep_angle < 0 ? 360 + sweep_angle : sweep_angle;
        // The arc runs counterclockwise from start to end, so drawArc sweeps clockwise from the end.
        s_angle = 90f - e_angle;

        // Without a pen nothing is drawn.
        if (deviceContext.getPen() != null) {
            g.drawArc(deviceContext.getPen(), bounds, s_angle, sweep_angle);
        }
    }
}
