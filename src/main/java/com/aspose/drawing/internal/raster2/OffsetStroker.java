package com.aspose.drawing.internal.raster2;

/**
 * Builds the outline of a stroke, contour by contour, as PathStroker feeds it the segments of the
 * source path. Each segment is offset by the half width on both sides: the outer side goes to one
 * path and the inner side to another, with StrokeGeometry's joins between segments. A contour is
 * finished either closed (outer and reversed inner become two closed figures) or open (outer,
 * end cap, reversed inner and start cap make one closed figure). Curves are offset piece by piece
 * after being split into short lines. Custom cap paths, given in units of the pen width with y
 * pointing away from the line, are added as separate figures turned the same way as the
 * outline, so a nonzero fill joins them to it.
 */
public class OffsetStroker
{
    /** Points closer than this count as one. */
    private static final float NEARLY_ZERO = 1.0f / (1 << 12);

    /** Length of the line pieces that a curve is split into, in device units. */
    private static final float CURVE_STEP = 2.0f;

    /** Most pieces one curve is split into. */
    private static final int MAX_CURVE_PIECES = 64;

    private final float radius;
    private final float invMiterLimit;
    private final float width;
    private final PathData startCap;
    private final PathData endCap;
    private final boolean degenerate;
    private final StrokeGeometry.CapDelegate capper;
    private final StrokeGeometry.JoinDelegate joiner;

    private final PathData outer = new PathData();
    private PathData inner = new PathData();
    private final PathData caps = new PathData();

    private FloatPoint firstPt = new FloatPoint();
    private FloatPoint prevPt = new FloatPoint();
    private FloatPoint firstNormal = new FloatPoint();
    private FloatPoint firstUnitNormal = new FloatPoint();
    private FloatPoint prevNormal = new FloatPoint();
    private FloatPoint prevUnitNormal = new FloatPoint();
    private FloatPoint firstOuterPt = new FloatPoint();
    private boolean prevIsLine;
    private int segmentCount = -1;

    /** The direction of the first and of the last segment of the contour. */
    private FloatPoint firstDirection = new FloatPoint();
    private FloatPoint lastDirection = new FloatPoint();

    /**
     * @param source the path to stroke (only used by the caller to feed the segments)
     * @param radius half the pen width
     * @param miterLimit the miter limit; at or below 1 miter joins become bevels
     * @param cap the cap of the ends without a custom cap: 0 flat, 1 round, 2 square
     * @param startCap the custom cap path of contour starts, or null
     * @param endCap the custom cap path of contour ends, or null
     * @param width the pen width that custom caps are scaled by
     * @param join 0 miter, 1 round, 2 bevel
     * @param degenerate true when the line is used up by cap insets: only the caps are drawn
     */
    public OffsetStroker(PathData source, float radius, float miterLimit, int cap, PathData startCap, PathData endCap,
        float width, int join, boolean degenerate)
    {
        this.radius = radius;
        this.width = width;
        this.startCap = startCap;
        this.endCap = endCap;
        this.degenerate = degenerate;
        if (join == 0 && miterLimit <= 1)
        {
            join = 2;
        }
        this.invMiterLimit = join == 0 ? 1 / miterLimit : 0;
        this.capper = StrokeGeometry.capHandler(cap);
        this.joiner = StrokeGeometry.joinHandler(join);
    }

    public final void moveTo(FloatPoint pt)
    {
        if (segmentCount > 0)
        {
            finishContour(false, false);
        }
        segmentCount = 0;
        firstPt = pt.copy();
        prevPt = pt.copy();
    }

    public final void lineTo(FloatPoint pt)
    {
        if (isSame(prevPt, pt))
        {
            return;
        }
        lineTo(pt, true);
    }

    /**
     * A quadratic curve from the current point through the control point to end.
     */
    public final void conicTo(FloatPoint control, FloatPoint end)
    {
        FloatPoint p0 = prevPt.copy();
        int pieces = pieces(FloatPoint.distance(p0, control) + FloatPoint.distance(control, end));
        for (int i = 1; i <= pieces; i++)
        {
            float t = (float) i / pieces;
            float u = 1 - t;
            FloatPoint p = new FloatPoint(u * u * p0.x + 2 * u * t * control.x + t * t * end.x,
                u * u * p0.y + 2 * u * t * control.y + t * t * end.y);
            if (!isSame(prevPt, p))
            {
                lineTo(p, false);
            }
        }
    }

    public final void cubicTo(FloatPoint c1, FloatPoint c2, FloatPoint end)
    {
        FloatPoint p0 = prevPt.copy();
        int pieces = pieces(FloatPoint.distance(p0, c1) + FloatPoint.distance(c1, c2) + FloatPoint.distance(c2, end));
        for (int i = 1; i <= pieces; i++)
        {
            float t = (float) i / pieces;
            float u = 1 - t;
            float a = u * u * u;
            float b = 3 * u * u * t;
            float c = 3 * u * t * t;
            float d = t * t * t;
            FloatPoint p = new FloatPoint(a * p0.x + b * c1.x + c * c2.x + d * end.x,
                a * p0.y + b * c1.y + c * c2.y + d * end.y);
            if (!isSame(prevPt, p))
            {
                lineTo(p, false);
            }
        }
    }

    /**
     * Closes the current contour; isLine tells whether its last segment was a line.
     */
    public final void close(boolean isLine)
    {
        finishContour(true, isLine);
    }

    /**
     * Finishes the last contour and puts the outline into dst, which is reset first.
     */
    public final void finish(PathData dst, boolean isLine)
    {
        finishContour(false, isLine);
        dst.reset();
        dst.addPath(outer, 0);
        dst.addPath(caps, 0);
    }

    private static int pieces(float length)
    {
        int n = (int) Math.ceil(length / CURVE_STEP);
        return Math.max(1, Math.min(MAX_CURVE_PIECES, n));
    }

    private static boolean isSame(FloatPoint a, FloatPoint b)
    {
        return Math.abs(a.x - b.x) <= NEARLY_ZERO && Math.abs(a.y - b.y) <= NEARLY_ZERO;
    }

    private void lineTo(FloatPoint pt, boolean isLine)
    {
        FloatPoint unitNormal = new FloatPoint(pt.y - prevPt.y, prevPt.x - pt.x);
        unitNormal.toNormal(1);
        FloatPoint normal = new FloatPoint(unitNormal.x * radius, unitNormal.y * radius);
        FloatPoint direction = new FloatPoint(pt.x - prevPt.x, pt.y - prevPt.y);
        direction.toNormal(1);

        if (segmentCount == 0)
        {
            firstNormal = normal.copy();
            firstUnitNormal = unitNormal.copy();
            firstDirection = direction.copy();
            firstOuterPt = new FloatPoint(prevPt.x + normal.x, prevPt.y + normal.y);
            outer.moveTo(firstOuterPt.x, firstOuterPt.y);
            inner.moveTo(prevPt.x - normal.x, prevPt.y - normal.y);
        }
        else
        {
            // The join gets copies: it may turn the normals around in place.
            joiner.invoke(outer, inner, prevUnitNormal.copy(), prevPt.copy(), unitNormal.copy(), radius, invMiterLimit,
                false, isLine);
        }
        prevIsLine = isLine;

        outer.lineTo(pt.x + normal.x, pt.y + normal.y);
        inner.lineTo(pt.x - normal.x, pt.y - normal.y);

        prevPt = pt.copy();
        prevUnitNormal = unitNormal;
        prevNormal = normal;
        lastDirection = direction;
        segmentCount++;
    }

    private void finishContour(boolean close, boolean isLine)
    {
        if (segmentCount > 0)
        {
            if (close)
            {
                joiner.invoke(outer, inner, prevUnitNormal.copy(), prevPt.copy(), firstUnitNormal.copy(), radius,
                    invMiterLimit, false, isLine);
                outer.closeFigure();
                // The inner side becomes a figure of its own, walked backwards.
                FloatPoint innerEnd = inner.getLastPoint();
                outer.moveTo(innerEnd.x, innerEnd.y);
                appendReversed(outer, inner);
                outer.closeFigure();
            }
            else if (degenerate)
            {
                // Only the caps of a line used up by their insets are drawn.
                addCapFigures();
            }
            else
            {
                int figureStart = outer.getPointCount() - countSinceLastMove(outer);
                FloatPoint innerEnd = inner.getLastPoint();
                (endCap != null ? StrokeGeometry.capHandler(0) : capper).invoke(outer, prevPt.copy(), prevNormal.copy(),
                    innerEnd, null);
                appendReversed(outer, inner);
                FloatPoint startNormal = new FloatPoint(-firstNormal.x, -firstNormal.y);
                (startCap != null ? StrokeGeometry.capHandler(0) : capper).invoke(outer, firstPt.copy(), startNormal,
                    firstOuterPt.copy(), null);
                outer.closeFigure();
                bodyArea = signedArea(outer.getPoints(), figureStart, outer.getPointCount());
                addCapFigures();
            }
        }
        inner = new PathData();
        segmentCount = -1;
    }

    /** The signed area of the last open contour's outline, which the cap figures follow. */
    private double bodyArea;

    private void addCapFigures()
    {
        if (endCap != null)
        {
            addCapFigure(endCap, prevPt, lastDirection);
        }
        if (startCap != null)
        {
            addCapFigure(startCap, firstPt, new FloatPoint(-firstDirection.x, -firstDirection.y));
        }
    }

    /**
     * Places a cap path at an end: its y axis along outward, its x axis a quarter turn from it,
     * scaled by the pen width.
     */
    private void addCapFigure(PathData cap, FloatPoint end, FloatPoint outward)
    {
        Matrix2 m = new Matrix2();
        m.setElements(outward.y * width, outward.x * width, end.x, -outward.x * width, outward.y * width, end.y, 0, 0,
            1);
        PathData placed = new PathData();
        cap.transform(m, placed);
        placed.closeAllFigures();
        FloatPoint[] pts = placed.getPoints();
        double area = signedArea(pts, 0, pts.length);
        if (bodyArea != 0 && area != 0 && (area > 0) != (bodyArea > 0))
        {
            PathData reversed = new PathData();
            reversed.reverseFrom(placed);
            placed = reversed;
        }
        caps.addPath(placed, 0);
    }

    private static double signedArea(FloatPoint[] pts, int from, int to)
    {
        double area = 0;
        for (int i = from; i < to; i++)
        {
            FloatPoint a = pts[i];
            FloatPoint b = pts[i + 1 < to ? i + 1 : from];
            area += (double) a.x * b.y - (double) b.x * a.y;
        }
        return area / 2;
    }

    private static int countSinceLastMove(PathData path)
    {
        int[] verbs = path.getVerbs();
        int count = 0;
        for (int i = verbs.length - 1; i >= 0; i--)
        {
            int verb = verbs[i];
            count += verb == PathData.MOVE || verb == PathData.LINE ? 1
                : verb == PathData.QUAD ? 2 : verb == PathData.CUBIC ? 3 : 0;
            if (verb == PathData.MOVE)
            {
                break;
            }
        }
        return count;
    }

    /**
     * Continues the current figure of dst along src walked backwards from its last point.
     */
    private static void appendReversed(PathData dst, PathData src)
    {
        PathData reversed = new PathData();
        reversed.reverseFrom(src);
        int[] verbs = reversed.getVerbs();
        FloatPoint[] pts = reversed.getPoints();
        int p = 0;
        for (int verb : verbs)
        {
            switch (verb)
            {
                case PathData.MOVE:
                    // The figure goes on from where dst stands.
                    dst.lineTo(pts[p].x, pts[p].y);
                    p += 1;
                    break;
                case PathData.LINE:
                    dst.lineTo(pts[p].x, pts[p].y);
                    p += 1;
                    break;
                case PathData.QUAD:
                    dst.quadTo(pts[p].x, pts[p].y, pts[p + 1].x, pts[p + 1].y);
                    p += 2;
                    break;
                case PathData.CUBIC:
                    dst.cubicTo(pts[p].x, pts[p].y, pts[p + 1].x, pts[p + 1].y, pts[p + 2].x, pts[p + 2].y);
                    p += 3;
                    break;
                default:
                    break;
            }
        }
    }
}
