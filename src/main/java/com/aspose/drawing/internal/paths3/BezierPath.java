/*
 * Treats the inherited point list as a chain of cubic Bezier curves that share end points: point 0
 * starts the first curve, and each further group of three gives two control points and an end
 * point. flattenCurves samples every curve into a polyline, and getBounds measures that polyline,
 * so the bounds come from points on the curves rather than from the control points. getSegments
 * turns each group of four points into one curve segment. When the figure is closed and does not
 * already end at its start, it adds a straight closing segment.
 */
package com.aspose.drawing.internal.paths3;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.internal.imaging2.Pen2;
import com.aspose.drawing.internal.imaging2.FloatPoint;
import com.aspose.drawing.internal.imaging2.RectangleFloat;
import com.aspose.drawing.internal.imaging2.Segment;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.uri.NumberFormatter;
import com.aspose.drawing.system.SerializableAttribute;
import com.aspose.drawing.system.collections.Generic.List;

@SerializableAttribute()
public final class BezierPath extends PointPath
{
    public BezierPath()
    {
    }

    public BezierPath(FloatPoint[] points)
    {
            super(points);
    }

    public BezierPath(FloatPoint[] points, boolean closed)
    {
            super(points, closed);
    }

    /**
     * Evaluates the cubic Bernstein form at t, mixing the four points by weights that sum to 1. t
     * = 0 gives p0, t = 1 gives p3, and at t = 0.5 the weights are 0.125, 0.375, 0.375 and 0.125.
     * The arithmetic is done in double and the result is cast to float.
     */
    public static FloatPoint bezierPoint(double t, FloatPoint p0, FloatPoint p1, FloatPoint p2, FloatPoint p3)
    {
        FloatPoint f = new FloatPoint();
        double a, b, c, d;
        double cube = t * t * t;
        double square = t * t;
        double invT = 1 - t;
        double invCube = invT * invT * invT;
        double invSqr = invT * invT;

        a = invCube;                          // (1-t)^3
        b = 3 * invSqr * t;                   // 3*(1-t)^2*t
        c = 3 * invT * square;                // 3*(1-t)*t^2
        d = cube;                             // t^3

        f.setX((float)(a * p0.getX() + b * p1.getX() + c * p2.getX() + d * p3.getX()));
        f.setY((float)(a * p0.getY() + b * p1.getY() + c * p2.getY() + d * p3.getY()));

        return f;
    }

    public static FloatPoint[] flattenCurves(FloatPoint[] points)
    {
            // A valid input has 3n + 1 points, so 4, 7 or 10 pass and 5 fails. A single point
            // passes with zero curves and gives an empty result. An empty array gives -1 % 3 == -1
            // in Java, so it is rejected as well.
            if ((points.length - 1) % 3 != 0)
            {
            throw new ArgumentException(StringFormatter.concat(new String[] { "The number of points is not correct, count= ", NumberFormatter.format(points.length), " The count MUST be one more than three times the number of curves to be drawn, because each Bezier curve requires two control points and an endpoint, and the initial curve requires an additional starting point." }));
            }

            int n = (points.length - 1) / 3; // number of curves
            List<FloatPoint> list = new List<FloatPoint>();

            FloatPoint p1, p2, p3, p4;
            int offset = 0;
            // The end point of each curve is carried over as the start of the next, so after this
            // first read the offset advances by three per curve.
            p1 = points[offset++];

        for (int i = 0; i < n; i++)
            {
                p2 = points[offset++];
                p3 = points[offset++];
                p4 = points[offset++];

                // Use a coarser approximation step for short curves
                double approxSum = distance(p1, p2) + distance(p2, p3) + distance(p3, p4);
                // A curve whose control polygon is shorter than 100 units gets 11 samples, and a
                // longer one gets 101.
                double approxStep = (approxSum < 100) ? 0.1 : 0.01;

                // The half-step margin keeps u = 1 inside the loop despite rounding in the
                // repeated addition, so each curve's end point is sampled. As a result, the point
                // joining two curves is emitted twice: once as the end of one curve and once as
                // the start of the next.
                for (double u = 0; u < 1 + approxStep / 2; u += approxStep)
                {
                    list.addItem(bezierPoint(u, p1, p2, p3, p4));
                }

                p1 = p4;
            }

            return list.toArray(new FloatPoint[0]);
    }

        private static double distance(FloatPoint p1, FloatPoint p2)
        {
            double dx = p2.getX() - p1.getX();
            double dy = p2.getY() - p1.getY();
            return Math.sqrt(dx * dx + dy * dy);
        }

    @Override
    public RectangleFloat getBounds()
    {
        // Because flattenCurves checks the count, a point list that is not of the form 3n + 1
        // makes this throw ArgumentException.
        return com.aspose.drawing.internal.geometry2.GeometryUtils.getBounds(flattenCurves(this.getPoints()));
    }

    @Override
    public FloatPoint getOrigin()
        {
        throw new NotImplementedException();
    }

    @Override
    public Segment[] getSegments()
    {
        FloatPoint[] points = this.getPoints();

        Segment[] segs;

        // Fewer than four points cannot form a curve, so no segments are produced.
        if (points.length > 3)
        {
            int n = (points.length - 1) / 3; // number of curves
            // This is the index of the last point used by a whole curve. With 8 points, n is 2 and
            // curveEnd is 6, so the trailing point at index 7 is ignored.
            int curveEnd = n * 3;

            // A closed figure gets one extra straight segment back to point 0, placed in the last
            // slot, but only when the last whole curve does not already end there.
            if (this.isFigureClosed() && FloatPoint.notEqualValues(points[curveEnd], points[0]))
            {
                segs = new Segment[n + 1];
                segs[n] = new com.aspose.drawing.internal.segments2.BufferPair(points[curveEnd], points[0]);
            }
            else
            {
                segs = new Segment[n];
            }

            for (int i = 0; i < n; i++)
            {
                // Curve i uses points 3i to 3i + 3, so neighbouring curves share their joining
                // point.
                segs[i] = new com.aspose.drawing.internal.segments2.PairedBuffers(points[i * 3 + 0], points[i * 3 + 1], points[i * 3 + 2], points[i * 3 + 3]);
            }
        }
        else
        {
            segs = new Segment[0];
        }

        return segs;
    }

    @Override
    public boolean isClosed()
    {
        // True whenever at least one whole curve exists, which is the same test getSegments uses;
        // the closed flag is not consulted.
        return this.getPoints().length > 3;
    }

    @Override
    public FloatPoint getEndPoint()
    {
        FloatPoint[] points = this.getPoints();

            if (points.length > 0)
            {
                // Rounds down the same way as getSegments, so the end is the last point of the
                // last whole curve. With one to three points, n is 0 and the first point is
                // returned.
                int n = (points.length - 1) / 3; // number of curves
                return points[n * 3];
            }

            // An empty list yields FloatPoint.empty() instead of indexing past the end.
            return FloatPoint.empty();
        }

    @Override
    public RectangleFloat getTransformedBounds(Matrix2 matrix)
    {
        throw new NotImplementedException();
    }

    @Override
    public RectangleFloat getWidenedBounds(Matrix2 matrix, Pen2 pen)
    {
        throw new NotImplementedException();
    }
}
