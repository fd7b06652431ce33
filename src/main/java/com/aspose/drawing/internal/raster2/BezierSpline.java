package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.arrays4.Provider;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.SystemArray;

/**
 * Bezier spline computation.
 */
public final class BezierSpline {
    static {
        // computeTangents reads res[i] without creating it, so the array slots must come
        // pre-filled. This factory supplies a new FloatPoint for each slot.
        TypeHelper.registerFactory(FloatPoint.class, new Provider() {
            @Override
            public FloatPoint provide() {
                return create();
            }

            public FloatPoint create() {
                return new FloatPoint();
            }
        });
    }

    /**
     * Add bezier spline.
     *
     * @param path Destination path.
     * @param pts Sequential points.
     * @param tension Curve tension.
     */
    public static void addCurve(PathData path, FloatPoint[] pts, float tension, boolean closed) {
        int count = pts.length;
        // At least two points are required. With exactly two, every tangent is zero and the
        // segment is straight.
        if (count < 2) {
            throw new ArgumentException("count");
        }

        FloatPoint[] tangents = computeTangents(pts, count, tension);
        // The closed flag only chooses moveTo over lineTo for the first point. No closing segment
        // is added on this path.
        drawSplineSegments(path, pts, tangents, 0, count - 1, false, closed);
    }

    /**
     * Add closed bezier spline; with fewer than three points, same as addCurve with the last flag set.
     *
     * @param path Destination path.
     * @param pts Sequential points.
     * @param tension Curve tension.
     */
    public static void addClosedCurve(PathData path, FloatPoint[] pts, float tension) {
        if (pts.length >= 3) {
            addCardinalClosedCurve(path, pts, tension);
            return;
        }
        addCurve(path, pts, tension, true);
    }

    /**
     * Adds sequence of bezier splines.
     *
     * @param path Destination path.
     * @param pts Sequential points.
     * @param offset First point offset.
     * @param numSegments Number of segments between points
     * @param tension Curve tension.
     */
    public static void addCurveSegment(PathData path, FloatPoint[] pts, int offset, int numSegments, float tension) {
        int count = pts.length;
        if (count < 2) {
            throw new ArgumentException("count");
        }

        // Segment i ends at point i + 1, so offset + numSegments must stay below count. For
        // example count 5, offset 1 and numSegments 3 end at index 4.
        if (offset < 0 || numSegments <= 0 || offset + numSegments >= count) {
            throw new ArgumentException("Parameter is not valid.");
        }

        FloatPoint[] tangents = computeTangents(pts, count, tension);
        drawSplineSegments(path, pts, tangents, offset, numSegments, false, true);
    }

    /**
     * Adds a closed sequence of bezier splines passing through the same points.
     *
     * @param path Destination path.
     * @param pts Sequential points.
     * @param tension Curve tension.
     */
    public static void addCardinalClosedCurve(PathData path, FloatPoint[] pts, float tension) {
        int count = pts.length;
        // A closed cardinal curve needs at least three points.
        if (count < 3) {
            throw new ArgumentException("count");
        }

        FloatPoint[] tangents = computeClosedTangents(pts, count, tension);

        // count - 1 segments are drawn here. The closing segment from the last point back to the
        // first makes count in all.
        drawSplineSegments(path, pts, tangents, 0, count - 1, true, true);

        path.closeFigure();
    }

    private static FloatPoint[] computeTangents(FloatPoint[] values, int count, float tension) {
        if (count < 2) {
            throw new ArgumentException("count");
        }

        // Tangent = tension / 3 × (next − previous). With tension 0.5 and x values 0, 3, 9, r is
        // 1/6, the middle tangent x is 9/6 = 1.5, and the first is (3 − 0)/6 = 0.5. End points
        // clamp to themselves, so their tangents are one-sided.
        float r = tension / 3f;
        FloatPoint[] res = (FloatPoint[]) (Object) SystemArray.unboxArray(SystemArray.createInstance(TypeHelper.getType(FloatPoint.class), count));

        if (count == 2) {
            return res;
        }

        for (int i = 0; i < count; i++) {
            int iN = i + 1;
            int iP = i - 1;

            if (iN >= count) {
                iN = count - 1;
            }

            if (iP < 0) {
                iP = 0;
            }

            res[i].x += r * (values[iN].x - values[iP].x);
            res[i].y += r * (values[iN].y - values[iP].y);
        }

        return res;
    }

    private static FloatPoint[] computeClosedTangents(FloatPoint[] values, int count, float tension) {
        if (count < 2) {
            throw new ArgumentException("count");
        }

        float r = tension / 3f;
        FloatPoint[] res = (FloatPoint[]) (Object) SystemArray.unboxArray(SystemArray.createInstance(TypeHelper.getType(FloatPoint.class), count));

        if (count == 2) {
            return res;
        }

        for (int i = 0; i < count; i++) {
            int iN = i + 1;
            int iP = i - 1;

            if (iN >= count) {
                // Indices wrap around, so the first and last points use each other as neighbours.
                iN -= count;
            }

            if (iP < 0) {
                iP += count;
            }

            res[i].x += r * (values[iN].x - values[iP].x);
            res[i].y += r * (values[iN].y - values[iP].y);
        }

        return res;
    }

    private static void drawSplineSegments(PathData path, FloatPoint[] pts, FloatPoint[] tangents, int offset, int count, boolean newFigure, boolean continuing) {
        // start first figure
        if (newFigure || continuing)
            path.moveTo(pts[offset].x, pts[offset].y);
        else
            path.lineTo(pts[offset].x, pts[offset].y);

        // add bezier segments
        int k = offset;
        for (int i = offset; i < offset + count; i++) {
            k = i + 1;
            // Control points sit at pts[i] + tangent[i] and pts[k] − tangent[k].
            path.bezierTo(
                    (pts[i].x + (tangents[i].x)), (pts[i].y + (tangents[i].y)),
                    (pts[k].x - (tangents[k].x)), (pts[k].y - (tangents[k].y)),
                    pts[k].x, pts[k].y
            );
        }

        // k is the last point here, so the closing segment runs from it back to pts[offset].
        if (newFigure) {
            // on closed splines add segment between last and first point
            path.bezierTo(
                    (pts[k].x + (tangents[k].x)), (pts[k].y + (tangents[k].y)),
                    (pts[offset].x - (tangents[offset].x)), (pts[offset].y - (tangents[offset].y)),
                    pts[offset].x, pts[offset].y
            );

            path.closeFigure();
        }
    }

}
