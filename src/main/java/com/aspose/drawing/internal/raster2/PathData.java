package com.aspose.drawing.internal.raster2;

import java.util.Arrays;

/**
 * A path of the rasterizer: figures of straight and curved segments kept as verbs and points.
 * The verbs are 0 move (one point), 1 line (one point), 2 quadratic curve (two points), 4 cubic
 * curve (three points) and 5 close (no point); an enumerator reports 6 when no verb is left.
 * The fill mode is 0 for winding (non-zero) and 1 for alternate (even-odd); GraphicsPath maps
 * the public fill modes onto these.
 */
public class PathData
{
    public static final int MOVE = 0;
    public static final int LINE = 1;
    public static final int QUAD = 2;
    public static final int CUBIC = 4;
    public static final int CLOSE = 5;
    public static final int DONE = 6;

    /** The control point distance that approximates a quarter of a unit circle by a cubic. */
    private static final float KAPPA = 0.5522847f;

    private int[] verbs = new int[8];
    private int verbCount;
    private float[] coords = new float[16];
    private int pointCount;
    private int fillMode;
    /** Index of the point that the current figure started at, or -1. */
    private int figureStart = -1;

    /**
     * Creates an empty path with the winding fill mode.
     */
    public PathData()
    {
    }

    /**
     * Creates a copy of the path.
     */
    public PathData(PathData source)
    {
        copyFrom(source);
    }

    public final void copyFrom(PathData source)
    {
        verbs = Arrays.copyOf(source.verbs, Math.max(8, source.verbCount));
        verbCount = source.verbCount;
        coords = Arrays.copyOf(source.coords, Math.max(16, source.pointCount * 2));
        pointCount = source.pointCount;
        fillMode = source.fillMode;
        figureStart = source.figureStart;
        capMetrics.inset = source.capMetrics.inset;
    }

    public final void assign(PathData source)
    {
        copyFrom(source);
    }

    public final void reset()
    {
        verbCount = 0;
        pointCount = 0;
        figureStart = -1;
    }

    public final int getFillMode()
    {
        return fillMode;
    }

    /**
     * What a path used as a custom line cap carries besides its outline.
     */
    public static class CapMetrics
    {
        /**
         * How far the cap moves into the line, in pen widths; a negative value shortens the line
         * (PathStroker.offsetEnds).
         */
        public float inset;
    }

    private final CapMetrics capMetrics = new CapMetrics();

    /**
     * The cap metrics of this path when it serves as a line cap; they start at zero.
     */
    public final CapMetrics getCapMetrics()
    {
        return capMetrics;
    }

    public final void setFillMode(int value)
    {
        fillMode = value;
    }

    public final int getPointCount()
    {
        return pointCount;
    }

    public final int getVerbCount()
    {
        return verbCount;
    }

    /**
     * The same as getVerbCount.
     */
    public final int getTypeCount()
    {
        return verbCount;
    }

    /**
     * The kinds of segment the path holds, as the OR of their verbs: LINE (1), QUAD (2) and
     * CUBIC (4); 1 means lines only, 0 no segment at all.
     */
    public final int getSegmentType()
    {
        int mask = 0;
        for (int i = 0; i < verbCount; i++)
        {
            int verb = verbs[i];
            if (verb == LINE || verb == QUAD || verb == CUBIC)
            {
                mask |= verb;
            }
        }
        return mask;
    }

    /**
     * Always false: the fill modes of this path fill the inside of the outline only, none fills
     * the outside.
     */
    public final boolean isInverseFill()
    {
        return false;
    }

    /**
     * Whether the path is a single figure that turns the same way at every corner and goes round
     * once, so that any row crosses its outline at most twice.
     */
    public final boolean isConvex()
    {
        float[] poly = flattenFigures();
        if (poly.length == 0)
        {
            return false;
        }
        int n = (int) poly[0];
        if (1 + 2 * n < poly.length)
        {
            return false;
        }
        int turn = 0;
        int xFlips = 0;
        float prevDx = 0;
        float prevDy = 0;
        int firstXSign = 0;
        int prevXSign = 0;
        for (int k = 0; k <= n; k++)
        {
            int a = k % n;
            int b = (k + 1) % n;
            float dx = poly[1 + 2 * b] - poly[1 + 2 * a];
            float dy = poly[2 + 2 * b] - poly[2 + 2 * a];
            if (dx == 0 && dy == 0)
            {
                continue;
            }
            // The pass with k == n turns from the last edge back onto the first.
            if (prevDx != 0 || prevDy != 0)
            {
                float cross = prevDx * dy - prevDy * dx;
                float scale = (Math.abs(prevDx) + Math.abs(prevDy)) * (Math.abs(dx) + Math.abs(dy));
                if (Math.abs(cross) > 1e-6f * scale)
                {
                    int sign = cross > 0 ? 1 : -1;
                    if (turn != 0 && sign != turn)
                    {
                        return false;
                    }
                    turn = sign;
                }
            }
            int xSign = dx > 0 ? 1 : dx < 0 ? -1 : 0;
            if (k < n && xSign != 0)
            {
                if (prevXSign != 0 && xSign != prevXSign)
                {
                    xFlips++;
                }
                if (firstXSign == 0)
                {
                    firstXSign = xSign;
                }
                prevXSign = xSign;
            }
            prevDx = dx;
            prevDy = dy;
        }
        if (prevXSign != 0 && firstXSign != prevXSign)
        {
            xFlips++;
        }
        return xFlips <= 2;
    }

    public final boolean isEmpty()
    {
        return verbCount == 0;
    }

    public final boolean hasPoints()
    {
        return pointCount > 0;
    }

    /**
     * Whether the path has a line or curve, not only moves and closes.
     */
    public final boolean hasSegments()
    {
        for (int i = 0; i < verbCount; i++)
        {
            if (verbs[i] == LINE || verbs[i] == QUAD || verbs[i] == CUBIC)
            {
                return true;
            }
        }
        return false;
    }

    public final int[] getVerbs()
    {
        return Arrays.copyOf(verbs, verbCount);
    }

    /**
     * Returns copies of the points in the order the verbs use them.
     */
    public final FloatPoint[] getPoints()
    {
        FloatPoint[] result = new FloatPoint[pointCount];
        for (int i = 0; i < pointCount; i++)
        {
            result[i] = new FloatPoint(coords[2 * i], coords[2 * i + 1]);
        }
        return result;
    }

    /**
     * Writes the last point into result[0]; returns false, leaving it, when there is none.
     */
    public final boolean tryGetLastPoint(FloatPoint[] result)
    {
        if (pointCount == 0)
        {
            return false;
        }
        result[0] = new FloatPoint(coords[2 * pointCount - 2], coords[2 * pointCount - 1]);
        return true;
    }

    /**
     * Returns the last point, or (0, 0) for a path with no point.
     */
    public final FloatPoint getLastPoint()
    {
        FloatPoint[] last = { new FloatPoint() };
        tryGetLastPoint(last);
        return last[0];
    }

    public final void moveTo(float x, float y)
    {
        // A move right after a move replaces it, so an empty figure leaves no trace.
        if (verbCount > 0 && verbs[verbCount - 1] == MOVE)
        {
            coords[2 * pointCount - 2] = x;
            coords[2 * pointCount - 1] = y;
            return;
        }
        addVerb(MOVE);
        figureStart = pointCount;
        addPoint(x, y);
    }

    public final void moveTo(FloatPoint p)
    {
        moveTo(p.x, p.y);
    }

    public final void lineTo(float x, float y)
    {
        startFigureIfNeeded();
        addVerb(LINE);
        addPoint(x, y);
    }

    public final void lineTo(FloatPoint p)
    {
        lineTo(p.x, p.y);
    }

    public final void quadTo(float x1, float y1, float x2, float y2)
    {
        startFigureIfNeeded();
        addVerb(QUAD);
        addPoint(x1, y1);
        addPoint(x2, y2);
    }

    public final void quadTo(FloatPoint p1, FloatPoint p2)
    {
        quadTo(p1.x, p1.y, p2.x, p2.y);
    }

    public final void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3)
    {
        startFigureIfNeeded();
        addVerb(CUBIC);
        addPoint(x1, y1);
        addPoint(x2, y2);
        addPoint(x3, y3);
    }

    public final void cubicTo(FloatPoint p1, FloatPoint p2, FloatPoint p3)
    {
        cubicTo(p1.x, p1.y, p2.x, p2.y, p3.x, p3.y);
    }

    /**
     * The same as cubicTo.
     */
    public final void bezierTo(float x1, float y1, float x2, float y2, float x3, float y3)
    {
        cubicTo(x1, y1, x2, y2, x3, y3);
    }

    /**
     * Closes the current figure; a path with no open figure is left as it is.
     */
    public final void closeFigure()
    {
        if (verbCount > 0 && verbs[verbCount - 1] != CLOSE && figureStart >= 0)
        {
            addVerb(CLOSE);
        }
    }

    public final void close()
    {
        closeFigure();
    }

    /**
     * Closes every figure that is not closed yet.
     */
    public final void closeAllFigures()
    {
        int[] result = new int[verbCount * 2 + 1];
        int n = 0;
        boolean open = false;
        for (int i = 0; i < verbCount; i++)
        {
            if (verbs[i] == MOVE && open)
            {
                result[n++] = CLOSE;
            }
            result[n++] = verbs[i];
            open = verbs[i] != CLOSE;
        }
        if (open)
        {
            result[n++] = CLOSE;
        }
        verbs = Arrays.copyOf(result, Math.max(8, n));
        verbCount = n;
    }

    /**
     * Adds the rectangle as a closed figure, clockwise in y-down space from the top-left corner.
     */
    public final void addRectangle(float left, float top, float right, float bottom)
    {
        moveTo(left, top);
        lineTo(right, top);
        lineTo(right, bottom);
        lineTo(left, bottom);
        closeFigure();
    }

    public final void addRectangle(FloatRectangle rect)
    {
        addRectangle(rect.left, rect.top, rect.right, rect.bottom);
    }

    public final void addRectangleEdges(int left, int top, int right, int bottom)
    {
        addRectangle(left, top, right, bottom);
    }

    /**
     * Adds the ellipse inscribed in the rectangle as a closed figure of four cubic curves,
     * starting at the right end of its horizontal axis and going clockwise in y-down space.
     */
    public final void addEllipse(FloatRectangle rect)
    {
        float cx = (rect.left + rect.right) / 2;
        float cy = (rect.top + rect.bottom) / 2;
        float rx = (rect.right - rect.left) / 2;
        float ry = (rect.bottom - rect.top) / 2;
        float kx = rx * KAPPA;
        float ky = ry * KAPPA;
        moveTo(cx + rx, cy);
        cubicTo(cx + rx, cy + ky, cx + kx, cy + ry, cx, cy + ry);
        cubicTo(cx - kx, cy + ry, cx - rx, cy + ky, cx - rx, cy);
        cubicTo(cx - rx, cy - ky, cx - kx, cy - ry, cx, cy - ry);
        cubicTo(cx + kx, cy - ry, cx + rx, cy - ky, cx + rx, cy);
        closeFigure();
    }

    /**
     * Adds the arc of the ellipse inscribed in the rectangle from startAngle through sweepAngle
     * (degrees, clockwise in y-down space, measured to the point of the ellipse in that
     * direction) as cubic curves of at most a quarter turn each. With startFigure the arc opens a
     * new figure; otherwise it is joined to the current point by a line.
     */
    public final void addArc(FloatRectangle rect, float startAngle, float sweepAngle, boolean startFigure,
            boolean unused)
    {
        double cx = (rect.left + rect.right) / 2.0;
        double cy = (rect.top + rect.bottom) / 2.0;
        double rx = (rect.right - rect.left) / 2.0;
        double ry = (rect.bottom - rect.top) / 2.0;
        double t = parameterOf(startAngle, rx, ry);
        float sx = (float) (cx + rx * Math.cos(t));
        float sy = (float) (cy + ry * Math.sin(t));
        if (startFigure || pointCount == 0 || verbs[verbCount - 1] == CLOSE)
        {
            moveTo(sx, sy);
        }
        else
        {
            lineTo(sx, sy);
        }
        if (sweepAngle == 0)
        {
            return;
        }
        float sweep = Math.max(-360f, Math.min(360f, sweepAngle));
        int pieces = (int) Math.ceil(Math.abs(sweep) / 90.0 - 1e-6);
        double angle = startAngle;
        double step = sweep / pieces;
        for (int i = 0; i < pieces; i++)
        {
            double t0 = parameterOf(angle, rx, ry);
            double t1 = parameterOf(angle + step, rx, ry);
            // Keep the parameter moving the same way as the sweep.
            if (step > 0)
            {
                while (t1 < t0)
                {
                    t1 += 2 * Math.PI;
                }
            }
            else
            {
                while (t1 > t0)
                {
                    t1 -= 2 * Math.PI;
                }
            }
            double k = 4.0 / 3.0 * Math.tan((t1 - t0) / 4);
            double c0 = Math.cos(t0);
            double s0 = Math.sin(t0);
            double c1 = Math.cos(t1);
            double s1 = Math.sin(t1);
            cubicTo((float) (cx + rx * (c0 - k * s0)), (float) (cy + ry * (s0 + k * c0)),
                    (float) (cx + rx * (c1 + k * s1)), (float) (cy + ry * (s1 - k * c1)),
                    (float) (cx + rx * c1), (float) (cy + ry * s1));
            angle += step;
        }
    }

    /**
     * Appends the figures of the other path. With connect (mode 1) its first figure is joined to
     * the current point by a line instead of opening a new figure.
     */
    public final void addPath(PathData other, int mode)
    {
        if (other == this)
        {
            other = new PathData(other);
        }
        int p = 0;
        for (int i = 0; i < other.verbCount; i++)
        {
            int verb = other.verbs[i];
            switch (verb)
            {
                case MOVE:
                    if (i == 0 && mode == 1 && pointCount > 0 && verbs[verbCount - 1] != CLOSE)
                    {
                        lineTo(other.coords[2 * p], other.coords[2 * p + 1]);
                    }
                    else
                    {
                        moveTo(other.coords[2 * p], other.coords[2 * p + 1]);
                    }
                    p++;
                    break;
                case LINE:
                    lineTo(other.coords[2 * p], other.coords[2 * p + 1]);
                    p++;
                    break;
                case QUAD:
                    quadTo(other.coords[2 * p], other.coords[2 * p + 1], other.coords[2 * p + 2],
                            other.coords[2 * p + 3]);
                    p += 2;
                    break;
                case CUBIC:
                    cubicTo(other.coords[2 * p], other.coords[2 * p + 1], other.coords[2 * p + 2],
                            other.coords[2 * p + 3], other.coords[2 * p + 4], other.coords[2 * p + 5]);
                    p += 3;
                    break;
                default:
                    closeFigure();
                    break;
            }
        }
    }

    public final void append(PathData other)
    {
        addPath(other, 0);
    }

    /**
     * The bounds of all points, control points included; empty for a path with no point.
     */
    public final FloatRectangle getBounds()
    {
        if (pointCount == 0)
        {
            return new FloatRectangle();
        }
        float left = coords[0];
        float top = coords[1];
        float right = left;
        float bottom = top;
        for (int i = 1; i < pointCount; i++)
        {
            left = Math.min(left, coords[2 * i]);
            right = Math.max(right, coords[2 * i]);
            top = Math.min(top, coords[2 * i + 1]);
            bottom = Math.max(bottom, coords[2 * i + 1]);
        }
        return new FloatRectangle(left, top, right, bottom);
    }

    public final FloatRectangle computeBounds()
    {
        return getBounds();
    }

    /**
     * Writes into result[0] the rectangle that the path is, and returns true, when the path is
     * one axis-aligned rectangle.
     */
    public final boolean tryGetRectangle(FloatRectangle[] result)
    {
        int lines = 0;
        for (int i = 0; i < verbCount; i++)
        {
            if (verbs[i] == LINE)
            {
                lines++;
            }
            else if (verbs[i] != (i == 0 ? MOVE : CLOSE) || (verbs[i] == CLOSE && i != verbCount - 1))
            {
                return false;
            }
        }
        if (pointCount < 4 || pointCount > 5 || lines != pointCount - 1)
        {
            return false;
        }
        for (int i = 0; i < 4; i++)
        {
            int j = (i + 1) % 4;
            boolean horizontal = coords[2 * i + 1] == coords[2 * j + 1];
            boolean vertical = coords[2 * i] == coords[2 * j];
            if (horizontal == vertical)
            {
                return false;
            }
        }
        if (pointCount == 5 && (coords[8] != coords[0] || coords[9] != coords[1]))
        {
            return false;
        }
        FloatRectangle bounds = getBounds();
        if (bounds.isEmpty())
        {
            return false;
        }
        result[0] = bounds;
        return true;
    }

    /**
     * Writes this path mapped through the matrix into destination, or maps it in place when
     * destination is null or this path.
     */
    public final void transform(Matrix2 matrix, PathData destination)
    {
        PathData target = destination == null ? this : destination;
        if (target != this)
        {
            target.copyFrom(this);
        }
        FloatPoint p = new FloatPoint();
        for (int i = 0; i < target.pointCount; i++)
        {
            matrix.mapXY(target.coords[2 * i], target.coords[2 * i + 1], p);
            target.coords[2 * i] = p.x;
            target.coords[2 * i + 1] = p.y;
        }
    }

    public final void transform(Matrix2 matrix)
    {
        transform(matrix, this);
    }

    /**
     * Whether the point lies inside the filled path, by the fill mode: an odd number of
     * crossings for alternate, a non-zero winding number for winding. Curves are measured on
     * their flattened outline, and every figure counts as closed.
     */
    public final boolean contains(float x, float y)
    {
        int winding = 0;
        int crossings = 0;
        float[] poly = flattenFigures();
        int i = 0;
        while (i < poly.length)
        {
            int n = (int) poly[i++];
            for (int k = 0; k < n; k++)
            {
                float x0 = poly[i + 2 * k];
                float y0 = poly[i + 2 * k + 1];
                float x1 = poly[i + 2 * ((k + 1) % n)];
                float y1 = poly[i + 2 * ((k + 1) % n) + 1];
                if ((y0 <= y) != (y1 <= y))
                {
                    float xAt = x0 + (y - y0) * (x1 - x0) / (y1 - y0);
                    if (xAt > x)
                    {
                        crossings++;
                        winding += y1 > y0 ? 1 : -1;
                    }
                }
            }
            i += 2 * n;
        }
        return (fillMode & 1) == 0 ? winding != 0 : (crossings & 1) == 1;
    }

    public final boolean isVisible(FloatPoint point)
    {
        return contains(point.x, point.y);
    }

    /**
     * Makes this path the reverse of the source: the figures in reverse order, each walked from
     * its last point back to its first, curves kept as curves with their control points swapped.
     */
    public final void reverseFrom(PathData source)
    {
        PathData src = source == this ? new PathData(source) : source;
        reset();
        fillMode = src.fillMode;
        // Figure boundaries: the verb index of each move.
        int[] starts = new int[src.verbCount + 1];
        int[] pointStarts = new int[src.verbCount + 1];
        int figures = 0;
        int p = 0;
        for (int i = 0; i < src.verbCount; i++)
        {
            if (src.verbs[i] == MOVE)
            {
                starts[figures] = i;
                pointStarts[figures++] = p;
            }
            p += pointsOf(src.verbs[i]);
        }
        for (int f = figures - 1; f >= 0; f--)
        {
            int end = f + 1 < figures ? starts[f + 1] : src.verbCount;
            boolean closed = src.verbs[end - 1] == CLOSE;
            int segEnd = closed ? end - 1 : end;
            // The point index just past the figure.
            int last = pointStarts[f];
            for (int i = starts[f]; i < segEnd; i++)
            {
                last += pointsOf(src.verbs[i]);
            }
            int q = last - 1;
            moveTo(src.coords[2 * q], src.coords[2 * q + 1]);
            for (int i = segEnd - 1; i > starts[f]; i--)
            {
                int verb = src.verbs[i];
                int n = pointsOf(verb);
                // The segment's points end at q; it runs back to the point before them.
                int from = q - n;
                if (verb == LINE)
                {
                    lineTo(src.coords[2 * from], src.coords[2 * from + 1]);
                }
                else if (verb == QUAD)
                {
                    quadTo(src.coords[2 * (from + 1)], src.coords[2 * (from + 1) + 1], src.coords[2 * from],
                            src.coords[2 * from + 1]);
                }
                else if (verb == CUBIC)
                {
                    cubicTo(src.coords[2 * (from + 2)], src.coords[2 * (from + 2) + 1], src.coords[2 * (from + 1)],
                            src.coords[2 * (from + 1) + 1], src.coords[2 * from], src.coords[2 * from + 1]);
                }
                q = from;
            }
            if (closed)
            {
                closeFigure();
            }
        }
    }

    /**
     * Replaces every curve by straight lines that stay within the tolerance of it.
     */
    public final void flatten(double tolerance)
    {
        PathData src = new PathData(this);
        reset();
        fillMode = src.fillMode;
        double tol = tolerance > 0 ? tolerance : 0.25;
        int p = 0;
        float lastX = 0;
        float lastY = 0;
        for (int i = 0; i < src.verbCount; i++)
        {
            int verb = src.verbs[i];
            float[] c = src.coords;
            switch (verb)
            {
                case MOVE:
                    moveTo(c[2 * p], c[2 * p + 1]);
                    break;
                case LINE:
                    lineTo(c[2 * p], c[2 * p + 1]);
                    break;
                case QUAD:
                case CUBIC:
                {
                    float[] ctl = verb == QUAD
                            ? new float[] { lastX, lastY, c[2 * p], c[2 * p + 1], c[2 * p + 2], c[2 * p + 3] }
                            : new float[] { lastX, lastY, c[2 * p], c[2 * p + 1], c[2 * p + 2], c[2 * p + 3],
                                    c[2 * p + 4], c[2 * p + 5] };
                    // Wang's bound on the number of lines from the largest second difference.
                    double m = 0;
                    for (int k = 0; k + 4 < ctl.length; k += 2)
                    {
                        double dx = ctl[k] - 2 * ctl[k + 2] + ctl[k + 4];
                        double dy = ctl[k + 1] - 2 * ctl[k + 3] + ctl[k + 5];
                        m = Math.max(m, Math.hypot(dx, dy));
                    }
                    int degree = verb == QUAD ? 2 : 3;
                    int n = Math.max(1, (int) Math.ceil(Math.sqrt(degree * (degree - 1) / 8.0 * m / tol)));
                    for (int s = 1; s <= n; s++)
                    {
                        float t = (float) s / n;
                        float u = 1 - t;
                        float x;
                        float y;
                        if (verb == QUAD)
                        {
                            x = u * u * ctl[0] + 2 * u * t * ctl[2] + t * t * ctl[4];
                            y = u * u * ctl[1] + 2 * u * t * ctl[3] + t * t * ctl[5];
                        }
                        else
                        {
                            x = u * u * u * ctl[0] + 3 * u * u * t * ctl[2] + 3 * u * t * t * ctl[4] + t * t * t * ctl[6];
                            y = u * u * u * ctl[1] + 3 * u * u * t * ctl[3] + 3 * u * t * t * ctl[5] + t * t * t * ctl[7];
                        }
                        lineTo(x, y);
                    }
                    break;
                }
                default:
                    closeFigure();
                    break;
            }
            p += pointsOf(verb);
            if (pointsOf(verb) > 0)
            {
                lastX = c[2 * p - 2];
                lastY = c[2 * p - 1];
            }
        }
    }

    /**
     * Combines two paths into result[0]: operation 1 union, 2 intersect, 3 xor, 4 exclude (the
     * area of a that b does not cover) and 0 replace (b alone). Each operand is filled with its
     * own fill mode; every figure counts as closed. The result holds closed figures whose
     * winding fill (mode 0) covers exactly the combined area. The boolean work runs on the JDK's
     * java.awt.geom.Area, which splits lines, quadratic and cubic curves where they cross.
     *
     * @return false, with result[0] left as it was, for an unknown operation
     */
    public static boolean combine(PathData a, PathData b, int operation, PathData[] result)
    {
        if (operation < 0 || operation > 4)
        {
            return false;
        }
        java.awt.geom.Area area = operation == 0 ? new java.awt.geom.Area() : new java.awt.geom.Area(a.toShape());
        java.awt.geom.Area other = new java.awt.geom.Area(b.toShape());
        switch (operation)
        {
            case 0:
                area = other;
                break;
            case 1:
                area.add(other);
                break;
            case 2:
                area.intersect(other);
                break;
            case 3:
                area.exclusiveOr(other);
                break;
            default:
                area.subtract(other);
                break;
        }
        PathData out = new PathData();
        double[] c = new double[6];
        for (java.awt.geom.PathIterator it = area.getPathIterator(null); !it.isDone(); it.next())
        {
            switch (it.currentSegment(c))
            {
                case java.awt.geom.PathIterator.SEG_MOVETO:
                    out.moveTo((float) c[0], (float) c[1]);
                    break;
                case java.awt.geom.PathIterator.SEG_LINETO:
                    out.lineTo((float) c[0], (float) c[1]);
                    break;
                case java.awt.geom.PathIterator.SEG_QUADTO:
                    out.quadTo((float) c[0], (float) c[1], (float) c[2], (float) c[3]);
                    break;
                case java.awt.geom.PathIterator.SEG_CUBICTO:
                    out.cubicTo((float) c[0], (float) c[1], (float) c[2], (float) c[3], (float) c[4],
                            (float) c[5]);
                    break;
                default:
                    out.closeFigure();
                    break;
            }
        }
        result[0] = out;
        return true;
    }

    /**
     * The path as a JDK shape with the same fill rule; open figures are closed, as a fill does.
     */
    private java.awt.geom.Path2D.Double toShape()
    {
        java.awt.geom.Path2D.Double shape = new java.awt.geom.Path2D.Double(
                fillMode == 1 ? java.awt.geom.Path2D.WIND_EVEN_ODD : java.awt.geom.Path2D.WIND_NON_ZERO);
        PathIterator it = new PathIterator(this, true);
        FloatPoint[] pts = new FloatPoint[4];
        for (int verb = it.next(pts, false); verb != DONE; verb = it.next(pts, false))
        {
            switch (verb)
            {
                case MOVE:
                    shape.moveTo(pts[0].x, pts[0].y);
                    break;
                case LINE:
                    shape.lineTo(pts[1].x, pts[1].y);
                    break;
                case QUAD:
                    shape.quadTo(pts[1].x, pts[1].y, pts[2].x, pts[2].y);
                    break;
                case CUBIC:
                    shape.curveTo(pts[1].x, pts[1].y, pts[2].x, pts[2].y, pts[3].x, pts[3].y);
                    break;
                default:
                    shape.closePath();
                    break;
            }
        }
        return shape;
    }

    private static int pointsOf(int verb)
    {
        switch (verb)
        {
            case MOVE:
            case LINE:
                return 1;
            case QUAD:
                return 2;
            case CUBIC:
                return 3;
            default:
                return 0;
        }
    }

    /**
     * Makes the path the one closed rectangle (left, top, right, bottom).
     */
    public final void setRectangle(float left, float top, float right, float bottom)
    {
        reset();
        addRectangle(left, top, right, bottom);
    }

    /**
     * Replaces every point by its image under the mapper.
     */
    public final void mapPoints(FloatPoint.Mapper mapper)
    {
        for (int i = 0; i < pointCount; i++)
        {
            FloatPoint p = mapper.map(new FloatPoint(coords[2 * i], coords[2 * i + 1]));
            coords[2 * i] = p.x;
            coords[2 * i + 1] = p.y;
        }
    }

    /**
     * Returns the figures as polygons: for each, its point count followed by its coordinates.
     */
    final float[] flattenFigures()
    {
        float[] out = new float[64];
        int n = 0;
        int countIndex = -1;
        int p = 0;
        float lastX = 0;
        float lastY = 0;
        for (int i = 0; i < verbCount; i++)
        {
            int verb = verbs[i];
            if (verb == MOVE || countIndex < 0)
            {
                if (n + 1 >= out.length)
                {
                    out = Arrays.copyOf(out, out.length * 2);
                }
                countIndex = n;
                out[n++] = 0;
                if (verb != MOVE)
                {
                    out[n++] = lastX;
                    out[n++] = lastY;
                    out[countIndex]++;
                }
            }
            int steps = verb == LINE || verb == MOVE ? 1 : verb == CLOSE ? 0 : 16;
            for (int s = 1; s <= steps; s++)
            {
                float px;
                float py;
                if (verb == MOVE || verb == LINE)
                {
                    px = coords[2 * p];
                    py = coords[2 * p + 1];
                }
                else
                {
                    float t = (float) s / steps;
                    float u = 1 - t;
                    if (verb == QUAD)
                    {
                        px = u * u * lastX + 2 * u * t * coords[2 * p] + t * t * coords[2 * p + 2];
                        py = u * u * lastY + 2 * u * t * coords[2 * p + 1] + t * t * coords[2 * p + 3];
                    }
                    else
                    {
                        px = u * u * u * lastX + 3 * u * u * t * coords[2 * p] + 3 * u * t * t * coords[2 * p + 2]
                                + t * t * t * coords[2 * p + 4];
                        py = u * u * u * lastY + 3 * u * u * t * coords[2 * p + 1]
                                + 3 * u * t * t * coords[2 * p + 3] + t * t * t * coords[2 * p + 5];
                    }
                }
                if (n + 2 >= out.length)
                {
                    out = Arrays.copyOf(out, out.length * 2);
                }
                out[n++] = px;
                out[n++] = py;
                out[countIndex]++;
            }
            int used = verb == MOVE || verb == LINE ? 1 : verb == QUAD ? 2 : verb == CUBIC ? 3 : 0;
            p += used;
            if (used > 0)
            {
                lastX = coords[2 * p - 2];
                lastY = coords[2 * p - 1];
            }
        }
        return Arrays.copyOf(out, n);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof PathData))
        {
            return false;
        }
        PathData other = (PathData) obj;
        return fillMode == other.fillMode && verbCount == other.verbCount && pointCount == other.pointCount
                && Arrays.equals(Arrays.copyOf(verbs, verbCount), Arrays.copyOf(other.verbs, other.verbCount))
                && Arrays.equals(Arrays.copyOf(coords, 2 * pointCount), Arrays.copyOf(other.coords, 2 * other.pointCount));
    }

    @Override
    public int hashCode()
    {
        return Arrays.hashCode(Arrays.copyOf(coords, 2 * pointCount)) * 31 + verbCount;
    }

    private void startFigureIfNeeded()
    {
        if (verbCount == 0)
        {
            moveTo(0, 0);
        }
        else if (verbs[verbCount - 1] == CLOSE)
        {
            // After a close the next segment starts a new figure at the closed figure's start.
            moveTo(coords[2 * figureStart], coords[2 * figureStart + 1]);
        }
    }

    private void addVerb(int verb)
    {
        if (verbCount == verbs.length)
        {
            verbs = Arrays.copyOf(verbs, verbs.length * 2);
        }
        verbs[verbCount++] = verb;
    }

    private void addPoint(float x, float y)
    {
        if (2 * pointCount + 2 > coords.length)
        {
            coords = Arrays.copyOf(coords, coords.length * 2);
        }
        coords[2 * pointCount] = x;
        coords[2 * pointCount + 1] = y;
        pointCount++;
    }

    /**
     * Maps an angle toward a point of the ellipse to the ellipse parameter of that point.
     */
    private static double parameterOf(double degrees, double rx, double ry)
    {
        double a = Math.toRadians(degrees);
        return Math.atan2(rx * Math.sin(a), ry * Math.cos(a));
    }

    /**
     * Walks the verbs of a path from the first.
     */
    /**
     * Walks the segments of a path together with their points. A move gives its point in pts[0];
     * a line, quadratic or cubic gives the point it starts from in pts[0] and its own points
     * after it. A close that ends away from the start of its figure is preceded by the closing
     * line. With forceClose, a figure left open is closed the same way before the next move and
     * at the end. next returns DONE (6) when no segment is left.
     */
    public static class PathIterator
    {
        private final PathData path;
        private final boolean forceClose;
        private int verbIndex;
        private int pointIndex;
        private float moveX;
        private float moveY;
        private float lastX;
        private float lastY;
        private boolean open;

        public PathIterator(PathData path, boolean forceClose)
        {
            this.path = path;
            this.forceClose = forceClose;
        }

        /**
         * Returns the next segment type and puts its points in pts, which must hold four.
         *
         * @param consumeDegenerates skips segments whose points all coincide with their start
         */
        public int next(FloatPoint[] pts, boolean consumeDegenerates)
        {
            while (true)
            {
                int verb = verbIndex < path.verbCount ? path.verbs[verbIndex] : DONE;
                if ((verb == MOVE || verb == DONE) && forceClose && open)
                {
                    if (lastX != moveX || lastY != moveY)
                    {
                        return closingLine(pts);
                    }
                    open = false;
                    pts[0] = new FloatPoint(moveX, moveY);
                    return CLOSE;
                }
                switch (verb)
                {
                    case DONE:
                        return DONE;
                    case MOVE:
                        moveX = path.coords[2 * pointIndex];
                        moveY = path.coords[2 * pointIndex + 1];
                        pointIndex++;
                        verbIndex++;
                        lastX = moveX;
                        lastY = moveY;
                        open = false;
                        pts[0] = new FloatPoint(moveX, moveY);
                        return MOVE;
                    case CLOSE:
                        if (lastX != moveX || lastY != moveY)
                        {
                            return closingLine(pts);
                        }
                        verbIndex++;
                        open = false;
                        pts[0] = new FloatPoint(moveX, moveY);
                        return CLOSE;
                    default:
                        int count = verb == LINE ? 1 : verb == QUAD ? 2 : 3;
                        boolean degenerate = true;
                        pts[0] = new FloatPoint(lastX, lastY);
                        for (int i = 0; i < count; i++)
                        {
                            float x = path.coords[2 * (pointIndex + i)];
                            float y = path.coords[2 * (pointIndex + i) + 1];
                            degenerate &= x == lastX && y == lastY;
                            pts[i + 1] = new FloatPoint(x, y);
                        }
                        pointIndex += count;
                        verbIndex++;
                        if (consumeDegenerates && degenerate)
                        {
                            continue;
                        }
                        lastX = pts[count].x;
                        lastY = pts[count].y;
                        open = true;
                        return verb;
                }
            }
        }

        private int closingLine(FloatPoint[] pts)
        {
            pts[0] = new FloatPoint(lastX, lastY);
            pts[1] = new FloatPoint(moveX, moveY);
            lastX = moveX;
            lastY = moveY;
            return LINE;
        }
    }

    public static class PathEnumerator
    {
        private final PathData path;
        private int index;

        public PathEnumerator(PathData path)
        {
            this.path = path;
        }

        /**
         * Returns the next verb, or DONE (6) when none is left.
         */
        public int next()
        {
            return index < path.verbCount ? path.verbs[index++] : DONE;
        }

        /**
         * The same as next.
         */
        public int nextType()
        {
            return next();
        }
    }
}
