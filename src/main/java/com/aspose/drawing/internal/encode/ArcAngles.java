package com.aspose.drawing.internal.encode;

import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.internal.uri.MathUtil;

/**
 * Utility class for arc angle computations.
 */
public final class ArcAngles {

    private ArcAngles() {
    }

    /**
     * Computes the start and sweep angles for an arc.
     *
     * @param arcRect the bounding rectangle of the arc
     * @param start   the start point of the arc
     * @param end     the end point of the arc
     * @param arcDir  the arc direction (ArcDirection.CLOCKWISE or ArcDirection.COUNTER_CLOCKWISE)
     * @param outStartAngle output array to receive the start angle (in degrees)
     * @param outSweepAngle output array to receive the sweep angle (in degrees)
     */
    public static void computeArcAngles(RectangleF arcRect, PointF start, PointF end, int arcDir, float[] outStartAngle, float[] outSweepAngle) {
        // The center is the middle of the bounding rectangle. Both angles are measured from it in
        // degrees, within -180..180.
        PointF center = new PointF(arcRect.getX() + (arcRect.getWidth() / 2), arcRect.getY() + (arcRect.getHeight() / 2));
        outStartAngle[0] = (float) ((MathUtil.atan2(start.getY() - center.getY(), start.getX() - center.getX()) * 180.0) / Math.PI);
        outSweepAngle[0] = (float) ((MathUtil.atan2(end.getY() - center.getY(), end.getX() - center.getX()) * 180.0) / Math.PI);
        // For example, a start of 90 and an end of 0 give -90. Clockwise turns this into 270, and
        // counter-clockwise keeps -90. When start equals end the sweep stays 0.
        outSweepAngle[0] -= outStartAngle[0];
        switch (arcDir) {
            case ArcDirection.COUNTER_CLOCKWISE: {
                if (outSweepAngle[0] > 0) {
                    outSweepAngle[0] -= 360;
                }

                break;
            }

            // Any value other than COUNTER_CLOCKWISE is treated as clockwise.
            default: {
                if (outSweepAngle[0] < 0) {
                    outSweepAngle[0] += 360;
                }

                break;
            }
        }
    }
}
