/*
 * Approximates a cubic Bezier curve (start q0, controls q1 and q2, end q3) with one or two
 * quadratic curves. Each quadratic is returned as a three-point array of start, control and end.
 * subdivideBezier chooses how many to return, and approximateCurve builds each quadratic's control
 * point.
 */
package com.aspose.drawing.internal.cff;

public class BezierCurves {
    public static Point2[][] subdivideBezier(Point2 q0, Point2 q1, Point2 q2, Point2 q3) {
        double Ax;
        double Ay;
        double Bx;
        double By;
        double denom;
        double q0X;
        double q0Y;

        // When each end point coincides with its neighbouring control, the cubic is a straight
        // segment, so the midpoint of q0 and q3 serves as the control.
        if (q0.getX() == q1.getX() && q0.getY() == q1.getY() && q2.getX() == q3.getX() && q2.getY() == q3.getY()) {
            q0X = (q0.getX() + q3.getX()) / 2.0;
            q0Y = (q0.getY() + q3.getY()) / 2.0;
            return new Point2[][]{{q0, new Point2(q0X, q0Y), q3}};
        }

        // A is the third difference of the control points; when its squared length is at most 4,
        // one quadratic is used. Evenly spaced collinear points (0,0),(1,0),(2,0),(3,0) give A =
        // 0.
        Ax = q3.getX() - 3 * q2.getX() + 3 * q1.getX() - q0.getX();
        Ay = q3.getY() - 3 * q2.getY() + 3 * q1.getY() - q0.getY();
        Bx = (q3.getX() + 3 * q2.getX() + 3 * q1.getX() + q0.getX()) / 8.0;
        By = (q3.getY() + 3 * q2.getY() + 3 * q1.getY() + q0.getY()) / 8.0;
        if ((Ax * Ax + Ay * Ay) <= 4) {
            return new Point2[][]{approximateCurve(q0, q1, q2, q3)};
        }

        // This is a de Casteljau split at t = 0.5. The left half's controls are (q0+q1)/2 and
        // (q0+2q1+q2)/4, the right half mirrors them, and B is the curve's point shared by both
        // halves.
        q0X = (q0.getX() + q1.getX()) / 2.0;
        q0Y = (q0.getY() + q1.getY()) / 2.0;
        double q1X = (q0.getX() + 2.0 * q1.getX() + q2.getX()) / 4.0;
        double q1Y = (q0.getY() + 2.0 * q1.getY() + q2.getY()) / 4.0;
        double q2X = (q3.getX() + 2.0 * q2.getX() + q1.getX()) / 4;
        double q2Y = (q3.getY() + 2.0 * q2.getY() + q1.getY()) / 4;
        double q3X = (q2.getX() + q3.getX()) / 2.0;
        double q3Y = (q2.getY() + q3.getY()) / 2.0;

        // Both halves share the same split point instance
        Point2 middle = new Point2(Bx, By);
        return new Point2[][]{
                approximateCurve(q0, new Point2(q0X, q0Y), new Point2(q1X, q1Y), middle),
                approximateCurve(middle, new Point2(q2X, q2Y), new Point2(q3X, q3Y), q3)
        };
    }

    private static Point2[] approximateCurve(Point2 q0, Point2 q1, Point2 q2, Point2 q3) {
        // The control (3q1 + 3q2 - q0 - q3)/4 makes the quadratic meet the cubic at t = 0.5. For
        // (0,0),(0,4),(4,4),(4,0) it gives (2,6), and both curves pass through (2,3).
        double Cx = (3.0 * q2.getX() - q3.getX() + 3.0 * q1.getX() - q0.getX()) / 4.0;
        double Cy = (3.0 * q2.getY() - q3.getY() + 3.0 * q1.getY() - q0.getY()) / 4.0;

        return new Point2[]{q0, new Point2(Cx, Cy), q3};
    }
}
