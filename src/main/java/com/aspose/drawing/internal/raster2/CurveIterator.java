package com.aspose.drawing.internal.raster2;

import java.util.ArrayList;

/**
 * Clips one curve to a rectangle for filling and hands the result out piece by piece. The curve
 * is split where it turns in y or x; pieces above or below the rectangle are dropped, and pieces
 * left or right of it become vertical lines on its edge, so the winding inside stays the same.
 */
public class CurveIterator
{
    private final ArrayList<Integer> verbs = new ArrayList<Integer>();
    private final ArrayList<FloatPoint[]> points = new ArrayList<FloatPoint[]>();
    private int current;

    /**
     * Clips the quadratic pts[0..2]; returns whether any piece is left.
     */
    public final boolean clipBezier(FloatPoint[] pts, FloatRectangle clip)
    {
        return clip(pts, 3, clip);
    }

    /**
     * Clips the cubic pts[0..3]; returns whether any piece is left.
     */
    public final boolean clipArc(FloatPoint[] pts, FloatRectangle clip)
    {
        return clip(pts, 4, clip);
    }

    /**
     * Copies the next piece into pts and returns its verb: 1 line (2 points), 2 quadratic
     * (3 points), 4 cubic (4 points), or 6 when none is left.
     */
    public final int nextVerb(FloatPoint[] pts)
    {
        if (current >= verbs.size())
        {
            return 6;
        }
        FloatPoint[] piece = points.get(current);
        for (int i = 0; i < piece.length; i++)
        {
            pts[i] = new FloatPoint(piece[i]);
        }
        return verbs.get(current++);
    }

    private boolean clip(FloatPoint[] pts, int count, FloatRectangle clip)
    {
        verbs.clear();
        points.clear();
        current = 0;
        float[] t = new float[2];
        FloatPoint[] src = new FloatPoint[count];
        System.arraycopy(pts, 0, src, 0, count);
        int n = ArcOutliner.extrema(src, count, true, t);
        FloatPoint[] chopped = new FloatPoint[3 * (count - 1) + 1];
        ArcOutliner.chopAt(src, count, t, n, chopped);
        for (int k = 0; k <= n; k++)
        {
            FloatPoint[] piece = new FloatPoint[count];
            System.arraycopy(chopped, k * (count - 1), piece, 0, count);
            clipMonotonicY(piece, count, clip);
        }
        return !verbs.isEmpty();
    }

    private void clipMonotonicY(FloatPoint[] p, int count, FloatRectangle clip)
    {
        float top = clip.top;
        float bottom = clip.bottom;
        float y0 = p[0].y;
        float y1 = p[count - 1].y;
        float minY = Math.min(y0, y1);
        float maxY = Math.max(y0, y1);
        if (maxY <= top || minY >= bottom)
        {
            return;
        }
        // Cut the parts above the top and below the bottom, walking in the curve's direction.
        float tTop = minY < top ? solve(p, count, true, top) : -1;
        float tBottom = maxY > bottom ? solve(p, count, true, bottom) : -1;
        float ta = 0;
        float tb = 1;
        if (y0 <= y1)
        {
            if (tTop >= 0) ta = tTop;
            if (tBottom >= 0) tb = tBottom;
        }
        else
        {
            if (tBottom >= 0) ta = tBottom;
            if (tTop >= 0) tb = tTop;
        }
        FloatPoint[] piece = sub(p, count, ta, tb);
        // Snap the cut ends onto the edges that cut them.
        if (ta > 0) piece[0].y = y0 <= y1 ? top : bottom;
        if (tb < 1) piece[count - 1].y = y0 <= y1 ? bottom : top;
        float[] t = new float[2];
        int n = ArcOutliner.extrema(piece, count, false, t);
        FloatPoint[] chopped = new FloatPoint[3 * (count - 1) + 1];
        ArcOutliner.chopAt(piece, count, t, n, chopped);
        for (int k = 0; k <= n; k++)
        {
            FloatPoint[] part = new FloatPoint[count];
            System.arraycopy(chopped, k * (count - 1), part, 0, count);
            clipMonotonicX(part, count, clip);
        }
    }

    private void clipMonotonicX(FloatPoint[] p, int count, FloatRectangle clip)
    {
        float left = clip.left;
        float right = clip.right;
        float x0 = p[0].x;
        float x1 = p[count - 1].x;
        float minX = Math.min(x0, x1);
        float maxX = Math.max(x0, x1);
        if (maxX <= left)
        {
            addLine(left, p[0].y, left, p[count - 1].y);
            return;
        }
        if (minX >= right)
        {
            addLine(right, p[0].y, right, p[count - 1].y);
            return;
        }
        // Cut points in the curve's order: the part before the first cut and after the last one
        // lie outside and become edge lines.
        float tLeft = minX < left ? solve(p, count, false, left) : -1;
        float tRight = maxX > right ? solve(p, count, false, right) : -1;
        float ta = 0;
        float tb = 1;
        float edgeA;
        float edgeB;
        if (x0 <= x1)
        {
            edgeA = left;
            edgeB = right;
            if (tLeft >= 0) ta = tLeft;
            if (tRight >= 0) tb = tRight;
        }
        else
        {
            edgeA = right;
            edgeB = left;
            if (tRight >= 0) ta = tRight;
            if (tLeft >= 0) tb = tLeft;
        }
        FloatPoint[] piece = sub(p, count, ta, tb);
        if (ta > 0)
        {
            piece[0].x = edgeA;
            addLine(edgeA, p[0].y, edgeA, piece[0].y);
        }
        if (tb < 1)
        {
            piece[count - 1].x = edgeB;
        }
        add(count == 3 ? 2 : 4, piece);
        if (tb < 1)
        {
            addLine(edgeB, piece[count - 1].y, edgeB, p[count - 1].y);
        }
    }

    private void addLine(float x0, float y0, float x1, float y1)
    {
        if (y0 != y1)
        {
            add(1, new FloatPoint[] { new FloatPoint(x0, y0), new FloatPoint(x1, y1) });
        }
    }

    private void add(int verb, FloatPoint[] pts)
    {
        verbs.add(verb);
        points.add(pts);
    }

    /**
     * The part of the curve between the parameters ta and tb.
     */
    private static FloatPoint[] sub(FloatPoint[] p, int count, float ta, float tb)
    {
        FloatPoint[] left = new FloatPoint[count];
        FloatPoint[] right = new FloatPoint[count];
        FloatPoint[] piece = p;
        if (tb < 1)
        {
            ArcOutliner.split(piece, count, tb, left, right);
            piece = left;
            ta = ta / tb;
            left = new FloatPoint[count];
            right = new FloatPoint[count];
        }
        if (ta > 0)
        {
            ArcOutliner.split(piece, count, ta, left, right);
            piece = right;
        }
        FloatPoint[] copy = new FloatPoint[count];
        for (int i = 0; i < count; i++)
        {
            copy[i] = new FloatPoint(piece[i]);
        }
        return copy;
    }

    /**
     * The parameter where a curve monotonic in the coordinate reaches value (by bisection).
     */
    private static float solve(FloatPoint[] p, int count, boolean useY, float value)
    {
        float lo = 0;
        float hi = 1;
        boolean rising = ArcOutliner.coord(p[count - 1], useY) >= ArcOutliner.coord(p[0], useY);
        for (int i = 0; i < 40; i++)
        {
            float mid = (lo + hi) / 2;
            float v = eval(p, count, useY, mid);
            if ((v < value) == rising)
            {
                lo = mid;
            }
            else
            {
                hi = mid;
            }
        }
        return (lo + hi) / 2;
    }

    private static float eval(FloatPoint[] p, int count, boolean useY, float t)
    {
        float[] c = new float[count];
        for (int i = 0; i < count; i++)
        {
            c[i] = ArcOutliner.coord(p[i], useY);
        }
        for (int level = count - 1; level > 0; level--)
        {
            for (int i = 0; i < level; i++)
            {
                c[i] = c[i] + (c[i + 1] - c[i]) * t;
            }
        }
        return c[0];
    }
}
