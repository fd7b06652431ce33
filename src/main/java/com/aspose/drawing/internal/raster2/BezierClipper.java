/*
 * Finds where a Bézier curve with three control points meets a general segment (intersect) or an
 * axis-aligned segment (clipX, clipY), and records each hit in the Classifier output as a curve
 * parameter, a segment parameter and a point. Each entry point works in the same order. It first
 * adds the curve ends that lie on the segment. When refine is set, which is the default, it then
 * adds near-miss ends and any segment ends lying on the curve. Last come the roots of the curve's
 * distance polynomial: each root is snapped by refineCandidate and checked by isNewIntersection
 * before it is added, and mergeClose then collapses stretches where the curve runs along the
 * segment.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.uri.MathUtil;

public class BezierClipper
{
    public static final class InitState extends com.aspose.drawing.system.Enum
    {

        /**
         * Registers the name-to-value table with the Enum registry when InitState is first loaded,
         * so the names Uninitialized and Initialized map to the same values as the int constants
         * below.
         */
        static
        {
            com.aspose.drawing.system.Enum.register(new InitStateValues());
        }

        private static final class InitStateValues extends com.aspose.drawing.system.Enum.SimpleEnum
        {
            InitStateValues()
            {
                super(InitState.class, Integer.class);

                addConstant("Uninitialized", 0L);
                addConstant("Initialized", 1L);

            }
        }

        private InitState()
        {
        }

        public static final int UNINITIALIZED = 0;
        public static final int INITIALIZED = 1;
    }

    private final BezierBasis curve;
    /**
     * Only the two- and three-argument constructors set the segment, yet every intersect and clip
     * path reads it through refineCandidate, addCrossEdgeEndpoints or mergeClose.
     */
    private GlyphMetrics line;
    /**
     * Only the three-argument constructor sets output, and intersect, clipX and clipY all add to
     * and read from it.
     */
    private Classifier output;
    private boolean refine;

    public BezierClipper(BezierBasis curve)
    {
        this.curve = curve;
        this.refine = true;
    }

    public BezierClipper(BezierBasis curve, GlyphMetrics line)
    {
        this.curve = curve;
        this.line = line;
        this.refine = true;
    }

    public BezierClipper(BezierBasis curve, GlyphMetrics line, Classifier output)
    {
        this.curve = curve;
        this.line = line;
        this.output = output;
        this.refine = true;
        output.setCapacity(5);
    }

    public final void setRefine(boolean value)
    {
        this.refine = value;
    }

    /**
     * Returns the output's entry count after merging; nothing here clears output, so entries
     * already present before the call are included.
     */
    public final int intersect()
    {
        addEndpoints();

        if (this.refine) {
            addEndpointsRefined();
        }

        // Two slots suffice because solveCubic hands findUnitRoots a quadratic.
        double[] roots = new double[2];
        int count = solveCubic(roots);

        for (int i = 0; i < count; i++) {
            double param = roots[i];
            double lineCoord = parameterOf(param);
            Point2 point = new Point2();

            // Single-element arrays act as out-parameters so refineCandidate can replace all three
            // values; because of the short-circuit, isNewIntersection runs only after refinement
            // succeeds and sees the snapped values.
            double[] paramRef = { param };
            double[] lineRef = { lineCoord };
            Point2[] pointRef = { point };

            boolean accepted = refineCandidate(paramRef, lineRef, pointRef, 0)
                    && isNewIntersection(paramRef[0], pointRef[0]);

            param = paramRef[0];
            lineCoord = lineRef[0];
            point = pointRef[0];

            if (accepted) {
                output.add(param, lineCoord, point);
            }
        }

        mergeClose();
        return output.count();
    }

    /**
     * Each control point's cross product with the segment direction, taken from segment point 0,
     * is zero exactly when the point lies on the infinite line. Because this is affine in the
     * point, the curve's signed distance is the quadratic with these three Bernstein coefficients,
     * and the next lines convert it to a*t² + b*t + c. Example: values 2, -1, 2 give a = 6, b =
     * -6, c = 2.
     */
    public final int solveCubic(double[] out)
    {
        double cab = line.getPoint(1).getX() - line.getPoint(0).getX();
        double cbc = line.getPoint(1).getY() - line.getPoint(0).getY();
        double[] values = new double[3];

        for (int i = 0; i < 3; i++) {
            values[i] = ((curve.getPoint(i).getY() - line.getPoint(0).getY()) * cab)
                    - ((curve.getPoint(i).getX() - line.getPoint(0).getX()) * cbc);
        }

        double quad = values[2] + (values[0] - 2.0 * values[1]);
        double linear = (values[1] - values[0]) * 2.0;
        return BezierBasis.findUnitRoots(quad, linear, values[0], out);
    }

    /**
     * Projects the curve point onto the segment by dividing along whichever axis the segment spans
     * more, so 0 is segment point 0 and 1 is point 1; e.g. segment (0,0) to (10,2) and point (5,1)
     * use dx and give 0.5.
     */
    public final double parameterOf(double param)
    {
        Point2 point = curve.pointAt(param);
        double dx = line.getPoint(1).getX() - line.getPoint(0).getX();
        double dy = line.getPoint(1).getY() - line.getPoint(0).getY();

        if (MathUtil.abs(dx) > MathUtil.abs(dy)) {
            return (point.getX() - line.getPoint(0).getX()) / dx;
        }
        return (point.getY() - line.getPoint(0).getY()) / dy;
    }

    /**
     * Returns the curve parameters at which the curve's y coordinate equals the argument x,
     * converting to power basis in the same way as solveCubic; clipX uses it for a horizontal
     * segment at that height.
     */
    public final int solveX(double x, double[] out)
    {
        double xq = curve.getPoint(2).getY();
        double xb = curve.getPoint(1).getY();
        double xa = curve.getPoint(0).getY();
        double quad = xq + (xa - 2.0 * xb);
        double linear = (xb - xa) * 2.0;
        return BezierBasis.findUnitRoots(quad, linear, xa - x, out);
    }

    /**
     * Mirror of solveX: the parameters at which the curve's x coordinate equals the argument y,
     * used by clipY.
     */
    public final int solveY(double y, double[] out)
    {
        double yq = curve.getPoint(2).getX();
        double yb = curve.getPoint(1).getX();
        double ya = curve.getPoint(0).getX();
        double quad = yq + (ya - 2.0 * yb);
        double linear = (yb - ya) * 2.0;
        return BezierBasis.findUnitRoots(quad, linear, ya - y, out);
    }

    /**
     * Clips against the horizontal segment at height x running from lowerBound to upperBound; a
     * hit's segment coordinate is its fractional x position between the bounds, e.g. bounds 10 and
     * 30 and x 15 give 0.25. Axis 1 tells refineCandidate to keep the point computed from the
     * curve unless the segment coordinate pins to an end.
     */
    public final int clipX(double x, double lowerBound, double upperBound, boolean includeCrossed)
    {
        addEdgeX(lowerBound, upperBound, x);

        if (this.refine) {
            addEdgeXRefined(lowerBound, upperBound, x);
        }

        double[] roots = new double[2];
        int count = solveX(x, roots);

        for (int i = 0; i < count; i++) {
            double param = roots[i];
            Point2 point = curve.pointAt(param);
            double lineCoord = (point.getX() - lowerBound) / (upperBound - lowerBound);

            double[] paramRef = { param };
            double[] lineRef = { lineCoord };
            Point2[] pointRef = { point };

            boolean accepted = refineCandidate(paramRef, lineRef, pointRef, 1)
                    && isNewIntersection(paramRef[0], pointRef[0]);

            param = paramRef[0];
            lineCoord = lineRef[0];
            point = pointRef[0];

            if (accepted) {
                output.add(param, lineCoord, point);
            }
        }

        if (includeCrossed) {
            output.finish();
        }

        mergeClose();
        return output.count();
    }

    /**
     * Same steps as clipX for the vertical segment whose x equals the argument y, measuring each
     * hit's y between the bounds.
     */
    public final int clipY(double y, double lowerBound, double upperBound, boolean includeCrossed)
    {
        addEdgeY(lowerBound, upperBound, y);

        if (this.refine) {
            addEdgeYRefined(lowerBound, upperBound, y);
        }

        double[] roots = new double[2];
        int count = solveY(y, roots);

        for (int i = 0; i < count; i++) {
            double param = roots[i];
            Point2 point = curve.pointAt(param);
            double lineCoord = (point.getY() - lowerBound) / (upperBound - lowerBound);

            double[] paramRef = { param };
            double[] lineRef = { lineCoord };
            Point2[] pointRef = { point };

            boolean accepted = refineCandidate(paramRef, lineRef, pointRef, 1)
                    && isNewIntersection(paramRef[0], pointRef[0]);

            param = paramRef[0];
            lineCoord = lineRef[0];
            point = pointRef[0];

            if (accepted) {
                output.add(param, lineCoord, point);
            }
        }

        if (includeCrossed) {
            output.finish();
        }

        mergeClose();
        return output.count();
    }

    public final boolean isNewIntersection(double midParam, Point2 point)
    {
        int count = output.count();

        // Only entries at exactly the same point are compared here.
        for (int i = 0; i < count; i++) {
            if (!Point2.areEqual(output.getPoint(i), point)) {
                continue;
            }

            double otherParam = output.getParams(0)[i];

            if (midParam == otherParam) {
                return false;
            }

            // Reject when the curve between both parameters stays at the same point.
            Point2 mid = curve.pointAt((otherParam + midParam) / 2.0);
            if (mid.isNear(point)) {
                return false;
            }
        }

        return true;
    }

    /**
     * For each neighbouring pair, the curve point halfway between their curve parameters is tested
     * against the segment; a non-negative nearParamOf result means the curve runs along the
     * segment there. If one of the pair is removable it is dropped and the same index is retried
     * against its new neighbour, with index shrinking to stay the last valid position; otherwise
     * both are marked as overlapping and the walk moves on.
     */
    public final void mergeClose()
    {
        int index = output.count() - 1;
        int i = 0;

        while (i < index) {
            double param1 = output.getParams(0)[i];
            double param2 = output.getParams(0)[i + 1];
            double mid = (param1 + param2) / 2.0;
            Point2 point = curve.pointAt(mid);

            boolean[] isCrossed = { false };
            double d = line.nearParamOf(point, isCrossed);
            boolean crossed = isCrossed[0];

            if (d < 0.0) {
                i++;
                continue;
            }

            if (output.canRemove(i)) {
                output.remove(i);
                index--;
                output.markOverlap(i);
                continue;
            }

            if (output.canRemove(i + 1)) {
                output.remove(i + 1);
                index--;
                output.markOverlap(i);
                continue;
            }

            output.markOverlap(i);
            i++;
            output.markOverlap(i);
        }
    }

    /**
     * Visits control points 0 and 2, the curve's ends, mapping them to curve parameters 0 and 1 by
     * i >> 1; an end is recorded only when paramOf gives a non-negative segment parameter.
     */
    private void addEndpoints()
    {
        final int end = 3;
        for (int i = 0; i < end; i += 2) {
            final double dist = this.line.paramOf(this.curve.getPoint(i));
            if (dist < 0) {
                continue;
            }

            this.output.add(i >> 1, dist, this.curve.getPoint(i));
        }
    }

    /**
     * Retries ends not yet recorded with the tolerant nearParamOf, then looks for segment ends
     * that lie on the curve.
     */
    private void addEndpointsRefined()
    {
        final int end = 3;
        for (int i = 0; i < end; i += 2) {
            final double t = i >> 1;
            if (this.output.hasCurveParam(t)) {
                continue;
            }

            boolean[] rightOut = new boolean[1];
            final double dist = this.line.nearParamOf(this.curve.getPoint(i), rightOut);
            if (dist < 0) {
                continue;
            }

            this.output.add(t, dist, this.curve.getPoint(i));
        }

        addCrossEdgeEndpoints();
    }

    /**
     * For segment ends 0 and 1 not yet recorded as segment parameters, asks CurveSet.findParam for
     * the curve parameter at that end, also passing the opposite end; a negative result means the
     * end is not on the curve.
     */
    private void addCrossEdgeEndpoints()
    {
        final int end = 2;
        for (int t = 0; t < end; t++) {
            if (this.output.hasLineParam(t)) {
                continue;
            }

            CurveSet set = new CurveSet();
            set.curve = this.curve;
            double param = set.findParam(2, this.line.getPoint(t), this.line.getPoint(t == 0 ? 1 : 0));
            if (param < 0) {
                continue;
            }

            this.output.add(param, t, this.line.getPoint(t));
        }
    }

    private void addEdgeX(double lo, double hi, double x)
    {
        final int end = 3;
        for (int i = 0; i < end; i += 2) {
            final double t = GlyphMetrics.paramOnHorizontal(this.curve.getPoint(i), lo, hi, x);
            if (t < 0) {
                continue;
            }

            this.output.add(i >> 1, t, this.curve.getPoint(i));
        }
    }

    private void addEdgeXRefined(double lo, double hi, double x)
    {
        final int end = 3;
        for (int i = 0; i < end; i += 2) {
            final double t = i >> 1;
            if (this.output.hasCurveParam(t)) {
                continue;
            }

            final double edgeT = GlyphMetrics.nearParamOnHorizontal(this.curve.getPoint(i), lo, hi, x);
            if (edgeT < 0) {
                continue;
            }

            this.output.add(t, edgeT, this.curve.getPoint(i));
        }

        addCrossEdgeEndpoints();
    }

    private void addEdgeY(double lo, double hi, double y)
    {
        final int end = 3;
        for (int i = 0; i < end; i += 2) {
            final double t = GlyphMetrics.paramOnVertical(this.curve.getPoint(i), lo, hi, y);
            if (t < 0) {
                continue;
            }

            this.output.add(i >> 1, t, this.curve.getPoint(i));
        }
    }

    private void addEdgeYRefined(double lo, double hi, double y)
    {
        final int end = 3;
        for (int i = 0; i < end; i += 2) {
            final double t = i >> 1;
            if (this.output.hasCurveParam(t)) {
                continue;
            }

            final double edgeT = GlyphMetrics.nearParamOnVertical(this.curve.getPoint(i), lo, hi, y);
            if (edgeT < 0) {
                continue;
            }

            this.output.add(t, edgeT, this.curve.getPoint(i));
        }

        addCrossEdgeEndpoints();
    }

    // Snaps the candidate parameters and point to the segment and curve endpoints;
    // returns false when the candidate lies outside the segment or repeats the first hit.
    private boolean refineCandidate(double[] bezierT, double[] lineT, Point2[] point, int axis)
    {
        if (!FuzzyMath.approximatelyNotNegative(lineT[0])) {
            return false;
        }

        if (!FuzzyMath.approximatelyNotGreaterThanOne(lineT[0])) {
            return false;
        }

        bezierT[0] = FuzzyMath.pinT(bezierT[0]);
        lineT[0] = FuzzyMath.pinT(lineT[0]);

        // The point is rebuilt from the segment when its parameter was pinned to an end, or for a
        // general line (axis 0) when the curve parameter is interior; a general-line hit at a
        // curve end is rebuilt from the curve, and an axis-aligned hit otherwise keeps its point.
        if (lineT[0] == 0 || lineT[0] == 1 || (axis == 0 && bezierT[0] != 0 && bezierT[0] != 1)) {
            point[0] = this.line.pointAt(lineT[0]);
        }
        else if (axis == 0) {
            point[0] = this.curve.pointAt(bezierT[0]);
        }

        // The float copy is taken once, so the curve-end checks below still compare the point as
        // it was before any snap to a segment end.
        FloatPoint pointF = point[0].toFloatPoint();

        if (Point2.isClose(pointF, this.line.getPoint(0).toFloatPoint())) {
            point[0] = this.line.getPoint(0);
            lineT[0] = 0;
        }
        else if (Point2.isClose(pointF, this.line.getPoint(1).toFloatPoint())) {
            point[0] = this.line.getPoint(1);
            lineT[0] = 1;
        }

        // Only the first stored entry is compared, after snapping, so a hit snapped to 0 or 1 is
        // dropped when the first entry already sits at that segment end.
        if (this.output.count() > 0 && FuzzyMath.approximatelyEqual(this.output.getParams(1)[0], lineT[0])) {
            return false;
        }

        if (FloatPoint.equalsApprox(pointF, this.curve.getPoint(0).toFloatPoint())) {
            point[0] = this.curve.getPoint(0);
            bezierT[0] = 0;
        }
        else if (FloatPoint.equalsApprox(pointF, this.curve.getPoint(2).toFloatPoint())) {
            point[0] = this.curve.getPoint(2);
            bezierT[0] = 1;
        }

        return true;
    }
}
